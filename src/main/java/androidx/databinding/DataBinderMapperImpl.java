package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name: it merges the app's mapper
 * (com.selrerio.android.DataBinderMapperImpl), which adds the library adapters' mapper through
 * collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // By package name: the app's mapper is loaded on the first lookup, so this class builds
        // while the bindings are still coming in.
        addMapper("com.selrerio.android");
    }
}
