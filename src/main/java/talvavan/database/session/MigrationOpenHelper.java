/*
 * Open helper whose upgrade path hands the four DAO classes to MigrationHelper.migrate instead of
 * dropping the tables. It passes callbacks that reuse DaoMaster2's create and drop helpers; table
 * creation on a fresh database is inherited from DaoMaster2.OpenHelper.
 */
package talvavan.database.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velviria.talvavan.plugin.talvavan_database.dao.ContactEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.dao.HehunEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.dao.HehunOrderEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.dao.OrderEntityDao;

import org.greenrobot.greendao.database.Database;

import migration.MigrationHelper;

public class MigrationOpenHelper extends DaoMaster2.OpenHelper {
    public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not consulted; the same migration runs for every upgrade.
        MigrationHelper.migrate(db, new MigrationHelper.MigrationCallbacks() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // Both callbacks pass their flags through unchanged, so MigrationHelper decides
                // whether existing tables are tolerated.
                DaoMaster2.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster2.dropAllTables(db, ifExists);
            }
        }, ContactEntityDao.class, OrderEntityDao.class, HehunEntityDao.class, HehunOrderEntityDao.class);
    }
}
