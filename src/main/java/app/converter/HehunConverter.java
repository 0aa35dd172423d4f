/*
 * Converts a paired record between entity and wrapper form, and turns a wrapper list into an
 * entity list. The record holds a name, birthday, unix time, calendar type, time zone and default
 * hour for the male side and the same for the female side, plus contact id, example flag, app id
 * and extra. Both directions create the target through newWrapper or newEntity and copy all
 * sixteen fields, so the two mapping methods must stay in step.
 */
package app.converter;

import com.velviria.talvavan.plugin.talvavan_database.entity.HehunEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunWrapper;

import java.util.ArrayList;
import java.util.List;

import wrapper.convert.EntityWrapperConverter;

public class HehunConverter extends EntityWrapperConverter<HehunWrapper, HehunEntity>{
    public HehunWrapper newWrapper() {
        return new HehunWrapper();
    }

    public HehunEntity newEntity() {
        return new HehunEntity();
    }

    @Override
    public HehunWrapper EntityConvertWrapper(HehunEntity entity) {
        HehunWrapper wrapper = newWrapper();
        wrapper.setContactId(entity.getContactId());
        wrapper.setMaleName(entity.getMaleName());
        wrapper.setMaleBirthday(entity.getMaleBirthday());
        wrapper.setMaleUnixTime(entity.getMaleUnixTime());
        wrapper.setMaleCalendarType(entity.getMaleCalendarType());
        // The wrapper spells this accessor Timezone and the entity TimeZone; both carry the same
        // value, so a rename has to follow each side's spelling, here and in WrapperConvertEntity.
        wrapper.setMaleTimezone(entity.getMaleTimeZone());
        wrapper.setMaleDefaultHour(entity.getMaleDefaultHour());
        wrapper.setFemaleName(entity.getFemaleName());
        wrapper.setFemaleBirthday(entity.getFemaleBirthday());
        wrapper.setFemaleUnixTime(entity.getFemaleUnixTime());
        wrapper.setFemaleCalendarType(entity.getFemaleCalendarType());
        wrapper.setFemaleTimezone(entity.getFemaleTimeZone());
        wrapper.setFemaleDefaultHour(entity.getFemaleDefaultHour());
        wrapper.setIsExample(entity.getIsExample());
        wrapper.setAppId(entity.getAppId());
        wrapper.setExtra(entity.getExtra());
        return wrapper;
    }

    @Override
    public HehunEntity WrapperConvertEntity(HehunWrapper wrapper) {
        HehunEntity entity = newEntity();
        entity.setContactId(wrapper.getContactId());
        entity.setMaleName(wrapper.getMaleName());
        entity.setMaleBirthday(wrapper.getMaleBirthday());
        entity.setMaleUnixTime(wrapper.getMaleUnixTime());
        entity.setMaleCalendarType(wrapper.getMaleCalendarType());
        entity.setMaleTimeZone(wrapper.getMaleTimezone());
        entity.setMaleDefaultHour(wrapper.getMaleDefaultHour());
        entity.setFemaleName(wrapper.getFemaleName());
        entity.setFemaleBirthday(wrapper.getFemaleBirthday());
        entity.setFemaleUnixTime(wrapper.getFemaleUnixTime());
        entity.setFemaleCalendarType(wrapper.getFemaleCalendarType());
        entity.setFemaleTimeZone(wrapper.getFemaleTimezone());
        entity.setFemaleDefaultHour(wrapper.getFemaleDefaultHour());
        entity.setIsExample(wrapper.getIsExample());
        entity.setAppId(wrapper.getAppId());
        entity.setExtra(wrapper.getExtra());
        return entity;
    }


    /**
     * Returns a new list that is empty for null or empty input, otherwise one entity per wrapper
     * in the same order; a null element fails at its first getter.
     */
    public List<HehunEntity> WrappersConvertEntitys(List<HehunWrapper> wrappers) {
        List<HehunEntity> datas = new ArrayList<>();
        if (wrappers != null && !wrappers.isEmpty()) {
            for (int i = 0; i < wrappers.size(); i++) {
                HehunEntity data = WrapperConvertEntity(wrappers.get(i));
                datas.add(data);
            }
        }
        return datas;
    }
}
