/*
 * Registers the app module's generated mapper with the merged mapper, so layout lookups are
 * answered through it.
 */
package androidx.databinding;

/**
 * The merged mapper that the data-binding compiler generates for the app: the app's own mapper and,
 * through it, the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixnora.devraj.gammaraycalc.DataBinderMapperImpl());
    }
}
