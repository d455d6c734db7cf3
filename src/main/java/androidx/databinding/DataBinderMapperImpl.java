package androidx.databinding;

/**
 * The mapper DataBindingUtil uses. It merges this app's mapper with the mappers it depends on
 * (collected through collectDependencies), so a layout id is answered by whichever knows it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvirel.mymtb.DataBinderMapperImpl());
  }
}
