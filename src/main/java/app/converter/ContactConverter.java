/*
 * Maps contact records between the database entity type and the wrapper type field by field, in
 * both directions, and converts a whole wrapper list to entities. Each direction builds a fresh
 * object through newWrapper or newEntity and copies the same eleven fields, so a field added to
 * one side must be added to both mapping methods.
 */
package app.converter;

import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.ArrayList;
import java.util.List;

import wrapper.convert.EntityWrapperConverter;

public class  ContactConverter extends EntityWrapperConverter<ContactWrapper, ContactEntity>{

    /**
     * Factory called by EntityConvertWrapper; a subclass can override it, or newEntity, to supply
     * a different instance.
     */
    public ContactWrapper newWrapper() {
        return new ContactWrapper();
    }

    public ContactEntity newEntity() {
        return new ContactEntity();
    }

    /**
     * A null entity throws NullPointerException at the first getter.
     */
    @Override
    public ContactWrapper EntityConvertWrapper(ContactEntity entity) {
        ContactWrapper wrapper = newWrapper();
        wrapper.setContactId(entity.getContactId());
        wrapper.setName(entity.getName());
        wrapper.setGender(entity.getGender());
        wrapper.setCalendarType(entity.getCalendarType());
        wrapper.setBirthday(entity.getBirthday());
        wrapper.setUmixTime(entity.getUmixTime());
        wrapper.setDefaultHour(entity.getDefaultHour());
        wrapper.setTimeZone(entity.getTimeZone());
        wrapper.setIsExample(entity.getIsExample());
        wrapper.setAppId(entity.getAppId());
        wrapper.setExtra(entity.getExtra());
        return wrapper;
    }

    @Override
    public ContactEntity WrapperConvertEntity(ContactWrapper wrapper) {
        ContactEntity entity = newEntity();
        entity.setContactId(wrapper.getContactId());
        entity.setName(wrapper.getName());
        entity.setGender(wrapper.getGender());
        entity.setCalendarType(wrapper.getCalendarType());
        entity.setBirthday(wrapper.getBirthday());
        entity.setUmixTime(wrapper.getUmixTime());
        entity.setDefaultHour(wrapper.getDefaultHour());
        entity.setTimeZone(wrapper.getTimeZone());
        entity.setIsExample(wrapper.getIsExample());
        entity.setAppId(wrapper.getAppId());
        entity.setExtra(wrapper.getExtra());
        return entity;
    }


    /**
     * Always returns a new list, empty when wrappers is null or empty, otherwise with one entity
     * per wrapper in input order; a null element fails at its first getter call.
     */
    public List<ContactEntity> WrappersConvertEntitys(List<ContactWrapper> wrappers) {
        List<ContactEntity> datas = new ArrayList<>();
        if (wrappers != null && !wrappers.isEmpty()) {
            for (int i = 0; i < wrappers.size(); i++) {
                ContactEntity data = WrapperConvertEntity(wrappers.get(i));
                datas.add(data);
            }
        }
        return datas;
    }
}
