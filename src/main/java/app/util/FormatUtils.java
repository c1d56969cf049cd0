/*
 * Formats the first length args with String.format, then null-checks the result, naming expression
 * in any failure.
 */
package app.util;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FormatUtils {
    public static String formatString(Object[] args, int length, String format, String expression) {
        String formatResult = String.format(format, Arrays.copyOf(args, length));
        Intrinsics.checkNotNullExpressionValue(formatResult, expression);
        return formatResult;
    }
}
