package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil creates: it merges the app's root mapper, and through its
 * dependencies every module mapper. The module mappers in the build are added here; the root mapper
 * (com.calvavo.DataBinderMapperImpl) is named by its package (MergedDataBinderMapper adds
 * ".DataBinderMapperImpl") until it is in the build, and MergedDataBinderMapper loads it on the
 * first lookup that no added mapper answers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calvavo.adviser.DataBinderMapperImpl());
    addMapper(new com.calvavo.commonui.DataBinderMapperImpl());
    addMapper(new com.calvavo.corners.DataBinderMapperImpl());
    addMapper(new com.calvavo.home.DataBinderMapperImpl());
    addMapper(new com.calvavo.inspire.DataBinderMapperImpl());
    addMapper(new com.calvavo.onboarding.DataBinderMapperImpl());
    addMapper(new com.calvavo.payments.DataBinderMapperImpl());
    addMapper(new com.calvavo.profile.DataBinderMapperImpl());
    addMapper(new com.calvavo.raltedex.DataBinderMapperImpl());
    addMapper(new com.calvavo.settings.DataBinderMapperImpl());
    addMapper(new com.calvavo.snuggle.DataBinderMapperImpl());
    addMapper("com.calvavo");
  }
}
