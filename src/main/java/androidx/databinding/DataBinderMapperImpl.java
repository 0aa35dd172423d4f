package androidx.databinding;

/**
 * The app's merged data-binding mapper, as the data-binding compiler writes it; DataBindingUtil
 * creates it by this name. It adds the app mapper oms.mmc.fortunetelling.DataBinderMapperImpl,
 * which collects the mapper of every module.
 *
 * The mappers are added by class name: MergedDataBinderMapper loads them at the first binding
 * lookup, and skips a name whose class is not in the build, so the modules whose mappers are
 * compiled bind while the others are still being brought in. Once every module mapper compiles,
 * the first line alone (as addMapper(new oms.mmc.fortunetelling.DataBinderMapperImpl())) does
 * the whole job.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("oms.mmc.fortunetelling.DataBinderMapperImpl");
    addMapper("androidx.databinding.library.baseAdapters.DataBinderMapperImpl");
    addMapper("com.velviria.belnetor.DataBinderMapperImpl");
    addMapper("com.velviria.garratix.DataBinderMapperImpl");
    addMapper("oms.mmc.app.chat_room.DataBinderMapperImpl");
    addMapper("oms.mmc.centerservice.DataBinderMapperImpl");
    addMapper("oms.mmc.fast.DataBinderMapperImpl");
    addMapper("oms.mmc.fast.multitype.DataBinderMapperImpl");
    addMapper("oms.mmc.fastdialog.DataBinderMapperImpl");
    addMapper("oms.mmc.fortunetelling.baselibrary.DataBinderMapperImpl");
    addMapper("oms.mmc.fortunetelling.corelibrary.DataBinderMapperImpl");
    addMapper("oms.mmc.lib_im.DataBinderMapperImpl");
    addMapper("oms.mmc.liba_bzpp.DataBinderMapperImpl");
    addMapper("oms.mmc.liba_power.DataBinderMapperImpl");
    addMapper("oms.mmc.dramevex.plug.DataBinderMapperImpl");
    addMapper("oms.mmc.aldalor.DataBinderMapperImpl");
  }
}
