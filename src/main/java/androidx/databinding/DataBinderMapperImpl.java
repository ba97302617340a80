package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, normally written by the data-binding compiler: it merges the
 * app's mapper with those of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.purpleiptv.DataBinderMapperImpl());
    }
}
