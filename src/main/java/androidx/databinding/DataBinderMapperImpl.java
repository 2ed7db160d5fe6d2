package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates: it merges the app's root mapper, and through its
 * dependencies every module mapper. The root mapper is named by its package (MergedDataBinderMapper adds
 * ".DataBinderMapperImpl") until its module mappers
 * (and their binding classes) are all in the build; MergedDataBinderMapper loads it on the first
 * lookup that no added mapper answers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.calvavo");
  }
}
