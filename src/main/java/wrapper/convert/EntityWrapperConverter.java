/*
 * Declares two-way conversion between one database entity type and its wrapper type. A subclass
 * implements both directions for a single wrapper and entity pair.
 */
package wrapper.convert;

import com.velviria.talvavan.plugin.talvavan_database.entity.MmcBaseEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.MmcBaseWrapper;

/**
 * Entity和Wrapper之间的转换
 */
public abstract class EntityWrapperConverter<W extends MmcBaseWrapper, E extends MmcBaseEntity> {
    abstract public W EntityConvertWrapper(E entity);
    abstract public E   WrapperConvertEntity(W wrapper);
}
