// Stand-in for greenDAO 2 (de.greenrobot, not served): a DAO's table name and columns, read from its TABLENAME and Properties.
package de.greenrobot.dao.internal;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.identityscope.IdentityScope;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public final class DaoConfig implements Cloneable {
    public final SQLiteDatabase db;
    public final String tablename;
    public final Property[] properties;
    public final String[] allColumns;
    public final Property pkProperty;
    private IdentityScope<?, ?> identityScope;

    public DaoConfig(SQLiteDatabase db, Class<?> daoClass) {
        this.db = db;
        try {
            this.tablename = (String) daoClass.getField("TABLENAME").get(null);
            List<Property> list = new ArrayList<>();
            for (Class<?> inner : daoClass.getDeclaredClasses()) {
                if (!inner.getSimpleName().equals("Properties")) {
                    continue;
                }
                for (Field f : inner.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == Property.class) {
                        f.setAccessible(true);
                        list.add((Property) f.get(null));
                    }
                }
            }
            Collections.sort(list, (a, b) -> a.ordinal - b.ordinal);
            properties = list.toArray(new Property[0]);
        } catch (ReflectiveOperationException e) {
            throw new DaoException("Could not init DAOConfig", e);
        }
        allColumns = new String[properties.length];
        Property pk = null;
        for (int i = 0; i < properties.length; i++) {
            allColumns[i] = properties[i].columnName;
            if (properties[i].primaryKey) {
                pk = properties[i];
            }
        }
        pkProperty = pk;
    }

    private DaoConfig(DaoConfig source) {
        db = source.db;
        tablename = source.tablename;
        properties = source.properties;
        allColumns = source.allColumns;
        pkProperty = source.pkProperty;
    }

    @Override
    public DaoConfig clone() {
        return new DaoConfig(this);
    }

    public void initIdentityScope(IdentityScopeType type) {
        identityScope = new IdentityScope<Object, Object>() {
            @Override
            public void clear() {
            }
        };
    }

    public IdentityScope<?, ?> getIdentityScope() {
        return identityScope;
    }
}
