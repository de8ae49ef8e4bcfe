package androidx.databinding;

/** The merged mapper that DataBindingUtil loads: the app's, which brings its libraries'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selsaria.lyzwz.DataBinderMapperImpl());
  }
}
