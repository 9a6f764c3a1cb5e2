package android.databinding;

/**
 * The app's mapper, which DataBindingUtil uses: this module's layouts, and through its
 * collectDependencies the data binding adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // This module's own layouts resolve through the mapper added here.
    addMapper(new cz.obroria.smartpos.DataBinderMapperImpl());
  }
}
