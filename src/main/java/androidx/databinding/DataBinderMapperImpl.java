package androidx.databinding;

/**
 * The app's merged data-binding mapper, as the data-binding compiler writes it; DataBindingUtil
 * creates it by this name. It adds the app mapper oms.mmc.fortunetelling.DataBinderMapperImpl,
 * which collects the mapper of every module.
 *
 * The mappers are added by module package: MergedDataBinderMapper appends ".DataBinderMapperImpl"
 * to each name, loads the class at the first binding lookup, and skips one that is not in the
 * build, so the modules whose mappers are compiled bind while the others are still being brought
 * in. Once every module mapper compiles,
 * the first line alone (as addMapper(new oms.mmc.fortunetelling.DataBinderMapperImpl())) does
 * the whole job.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("oms.mmc.fortunetelling");
    addMapper("androidx.databinding.library.baseAdapters");
    addMapper("com.velviria.belnetor");
    addMapper("com.velviria.garratix");
    addMapper("oms.mmc.app.chat_room");
    addMapper("oms.mmc.centerservice");
    addMapper("oms.mmc.fast");
    addMapper("oms.mmc.fast.multitype");
    addMapper("oms.mmc.fastdialog");
    addMapper("oms.mmc.fortunetelling.baselibrary");
    addMapper("oms.mmc.fortunetelling.corelibrary");
    addMapper("oms.mmc.lib_im");
    addMapper("oms.mmc.liba_bzpp");
    addMapper("oms.mmc.liba_power");
    addMapper("oms.mmc.dramevex.plug");
    addMapper("oms.mmc.aldalor");
  }
}
