package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates: it merges the app's root mapper, and through its
 * dependencies every module mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calvavo.DataBinderMapperImpl());
  }
}
