package androidx.databinding;

/**
 * Normally generated for the app: DataBindingUtil reaches the app's bindings through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
