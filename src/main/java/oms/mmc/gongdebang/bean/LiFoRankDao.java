/*
 * Maps LiFoRank objects to the LI_FO_RANK SQLite table for greenDAO. The static methods create and
 * drop the table. The two bindValues methods write an entity's eleven fields into insert or update
 * statements, and the readEntity methods build or refill an entity from a cursor row. One fixed
 * column order is shared by the CREATE TABLE statement, the bind indices 1 to 11, the cursor
 * offsets +0 to +10 and the Properties ordinals 0 to 10, so all four must change together. The
 * table has no primary key, so every key method returns null or false.
 */
package oms.mmc.gongdebang.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means entities of this table carry no key value.
 */
public class LiFoRankDao extends AbstractDao<LiFoRank, Void>
{
  public static final String TABLENAME = "LI_FO_RANK";

  public LiFoRankDao(DaoConfig config)
  {
    super(config);
  }

  public LiFoRankDao(DaoConfig config, DaoSession daoSession)
  {
    super(config, daoSession);
  }

  /**
   * Call this before the first insert. With ifNotExists true, a second call on the same database
   * leaves the existing table alone instead of failing.
   */
  public static void createTable(Database database, boolean ifNotExists)
  {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    // No column is declared PRIMARY KEY or NOT NULL, so duplicate rows and rows of nulls are both
    // accepted.
    database.execSQL("CREATE TABLE " + constraint + "\"LI_FO_RANK\" (" + "\"GOD_ID\" INTEGER," + "\"FACTION\" INTEGER," + "\"SORT\" INTEGER," + "\"NAME\" TEXT," + "\"URL\" TEXT," + "\"INTRODUCE\" TEXT," + "\"TYPE\" TEXT," + "\"STATUS\" INTEGER," + "\"USERS\" TEXT," + "\"COUNT\" INTEGER," + "\"HEARTS\" INTEGER);");
  }

  /**
   * With ifExists false, dropping a table that does not exist makes execSQL fail.
   */
  public static void dropTable(Database database, boolean ifExists)
  {
    StringBuilder sql = new StringBuilder();
    sql.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"LI_FO_RANK\"");
    database.execSQL(sql.toString());
  }

  @Override
  public final void bindValues(DatabaseStatement statement, LiFoRank entity)
  {
    // Clearing first matters because the statement may be reused. A null field skips its bind, and
    // its index must then read as SQL NULL, not the previous entity's value. For example, an
    // entity with only name set binds index 4 alone, and the other ten columns are stored as NULL.
    statement.clearBindings();

    // Bind indices start at 1 and follow the column order. The Integer value is widened to long
    // for bindLong.
    Integer godId = entity.getGod_id();
    if (godId != null) {
      statement.bindLong(1, godId.intValue());
    }

    Integer faction = entity.getFaction();
    if (faction != null) {
      statement.bindLong(2, faction.intValue());
    }

    Integer sort = entity.getSort();
    if (sort != null) {
      statement.bindLong(3, sort.intValue());
    }

    String name = entity.getName();
    if (name != null) {
      statement.bindString(4, name);
    }

    String url = entity.getUrl();
    if (url != null) {
      statement.bindString(5, url);
    }

    String introduce = entity.getIntroduce();
    if (introduce != null) {
      statement.bindString(6, introduce);
    }

    String type = entity.getType();
    if (type != null) {
      statement.bindString(7, type);
    }

    Integer status = entity.getStatus();
    if (status != null) {
      statement.bindLong(8, status.intValue());
    }

    String users = entity.getUsers();
    if (users != null) {
      statement.bindString(9, users);
    }

    // COUNT and HEARTS are bound from Long values directly.
    Long count = entity.getCount();
    if (count != null) {
      statement.bindLong(10, count.longValue());
    }

    Long hearts = entity.getHearts();
    if (hearts != null)
      statement.bindLong(11, hearts.longValue());
  }

  /**
   * Same bindings as the DatabaseStatement version, for greenDAO paths that use a raw Android
   * SQLiteStatement. Keep the two methods in step when columns change.
   */
  @Override
  public final void bindValues(SQLiteStatement statement, LiFoRank entity)
  {
    statement.clearBindings();

    Integer godId = entity.getGod_id();
    if (godId != null) {
      statement.bindLong(1, godId.intValue());
    }

    Integer faction = entity.getFaction();
    if (faction != null) {
      statement.bindLong(2, faction.intValue());
    }

    Integer sort = entity.getSort();
    if (sort != null) {
      statement.bindLong(3, sort.intValue());
    }

    String name = entity.getName();
    if (name != null) {
      statement.bindString(4, name);
    }

    String url = entity.getUrl();
    if (url != null) {
      statement.bindString(5, url);
    }

    String introduce = entity.getIntroduce();
    if (introduce != null) {
      statement.bindString(6, introduce);
    }

    String type = entity.getType();
    if (type != null) {
      statement.bindString(7, type);
    }

    Integer status = entity.getStatus();
    if (status != null) {
      statement.bindLong(8, status.intValue());
    }

    String users = entity.getUsers();
    if (users != null) {
      statement.bindString(9, users);
    }

    Long count = entity.getCount();
    if (count != null) {
      statement.bindLong(10, count.longValue());
    }

    Long hearts = entity.getHearts();
    if (hearts != null)
      statement.bindLong(11, hearts.longValue());
  }

  /**
   * No primary key column exists, so there is no key to return, and null is the only value of
   * Void.
   */
  @Override
  public Void getKey(LiFoRank entity)
  {
    return null;
  }

  /**
   * Reports every entity as having no key.
   */
  @Override
  public boolean hasKey(LiFoRank entity)
  {
    return false;
  }

  @Override
  public final boolean isEntityUpdateable()
  {
    return true;
  }

  /**
   * Reads the eleven columns starting at offset, mapping SQL NULL to null. For example, with
   * offset 3, GOD_ID is read from cursor column 3 and HEARTS from column 13. Integer columns go
   * through getInt and COUNT and HEARTS through getLong, matching the field types.
   */
  @Override
  public LiFoRank readEntity(Cursor cursor, int offset)
  {
    LiFoRank entity = new LiFoRank(cursor.isNull(offset + 0) ? null : Integer.valueOf(cursor.getInt(offset + 0)), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : Long.valueOf(cursor.getLong(offset + 9)), cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)));

    return entity;
  }

  /**
   * Same column mapping as the method above, but it overwrites the fields of an existing entity
   * through its setters instead of creating a new one.
   */
  @Override
  public void readEntity(Cursor cursor, LiFoRank entity, int offset)
  {
    entity.setGod_id(cursor.isNull(offset + 0) ? null : Integer.valueOf(cursor.getInt(offset + 0)));
    entity.setFaction(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
    entity.setSort(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
    entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setIntroduce(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    entity.setStatus(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
    entity.setUsers(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    entity.setCount(cursor.isNull(offset + 9) ? null : Long.valueOf(cursor.getLong(offset + 9)));
    entity.setHearts(cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)));
  }

  /**
   * There is no key column to read.
   */
  @Override
  public Void readKey(Cursor cursor, int offset)
  {
    return null;
  }

  /**
   * The row id SQLite assigns on insert is ignored, and the entity is left unchanged.
   */
  @Override
  public final Void updateKeyAfterInsert(LiFoRank entity, long rowId)
  {
    return null;
  }

  /**
   * Describes each column for greenDAO queries. The first constructor argument is the ordinal,
   * which must equal the column's cursor offset and its bind index minus one. For example, Hearts
   * is 10, matching bind index 11 and cursor offset +10. All five of the last properties are false
   * in the flag argument, and every one passes its column name exactly as created in createTable.
   */
  public static class Properties
  {
    public static final Property Count = new Property(9, Long.class, "count", false, "COUNT");
    public static final Property Faction;
    public static final Property God_id = new Property(0, Integer.class, "god_id", false, "GOD_ID");
    public static final Property Hearts;
    public static final Property Introduce;
    public static final Property Name;
    public static final Property Sort = new Property(2, Integer.class, "sort", false, "SORT");
    public static final Property Status = new Property(7, Integer.class, "status", false, "STATUS");
    public static final Property Type = new Property(6, String.class, "type", false, "TYPE");
    public static final Property Url = new Property(4, String.class, "url", false, "URL");
    public static final Property Users;

    /**
     * Assigns the five properties that have no inline initializer. This runs in the same class
     * initialization as the inline ones, so all eleven are set before Properties is first used.
     */
    static
    {
      Hearts = new Property(10, Long.class, "hearts", false, "HEARTS");
      Faction = new Property(1, Integer.class, "faction", false, "FACTION");
      Name = new Property(3, String.class, "name", false, "NAME");
      Introduce = new Property(5, String.class, "introduce", false, "INTRODUCE");
      Users = new Property(8, String.class, "users", false, "USERS");
    }
  }
}
