package androidx.databinding;

/**
 * The merged mapper DataBindingUtil instantiates; it delegates to the app's mapper, which in turn
 * adds its library dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evbelor.scales.DataBinderMapperImpl());
  }
}
