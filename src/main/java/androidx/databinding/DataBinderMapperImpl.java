package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. It merges the mapper of every module that has bindings; each
 * module mapper brings in the mappers it depends on through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelvilin.app.common.DataBinderMapperImpl());
    addMapper(new com.pelvilin.scriptkilluser.DataBinderMapperImpl());
    addMapper(new com.pelvilin.module_im.DataBinderMapperImpl());
  }
}
