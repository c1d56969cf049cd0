/*
 * Groups one primary, one secondary and one auxiliary component in public final fields set once by
 * the constructor.
 */
package ads2;

public final class ComponentTriple {
    public final PrimaryComponent first;
    public final SecondaryComponent second;
    public final AuxiliaryComponent third;

    public ComponentTriple(PrimaryComponent first, SecondaryComponent second, AuxiliaryComponent third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
