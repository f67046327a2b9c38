/*
 * Maps UserDataBean objects to rows of the USER_DATA_BEAN table for greenDAO's AbstractDao, keyed
 * by the Long id. Properties lists the 57 columns by ordinal, and createTable declares them in
 * that same order. Both bindValues overloads write an entity's fields into a statement at ordinal
 * plus one, and readEntity reads them back from a cursor at a caller-given offset plus the
 * ordinal. These places must agree column for column, since they are matched by position alone.
 * After an insert, updateKeyAfterInsert stores the new rowid in the entity so later updates and
 * deletes find it by key.
 */
package com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DATA_BEAN" (written in the shape greenDAO's generator gives).
 */
public class UserDataBeanDao extends AbstractDao<UserDataBean, Long> {

    /**
     * The table name also appears as the literal "USER_DATA_BEAN" in createTable and dropTable
     * rather than through this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "USER_DATA_BEAN";

    /** Properties of entity UserDataBean. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 is the key: the true flag marks the primary key, and its column is named _id
         * rather than ID. Each ordinal is the column's position within an entity's block of cursor
         * columns, and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class here matches the NOT NULL INTEGER column and the unconditional bindLong in
         * bindValues.
         */
        public final static Property States = new Property(1, int.class, "states", false, "STATES");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        /**
         * Column names put an underscore before each inner capital of the field name, so userId
         * becomes USER_ID.
         */
        public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
        public final static Property Tengxuncode = new Property(4, int.class, "tengxuncode", false, "TENGXUNCODE");
        public final static Property Sex = new Property(5, String.class, "sex", false, "SEX");
        public final static Property Iswanshan = new Property(6, int.class, "iswanshan", false, "ISWANSHAN");
        public final static Property Issendimg = new Property(7, int.class, "issendimg", false, "ISSENDIMG");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property IsReal = new Property(9, int.class, "isReal", false, "IS_REAL");
        /**
         * With no inner capital no underscore is added, so isguizu becomes ISGUIZU, while isReal
         * above becomes IS_REAL.
         */
        public final static Property Isguizu = new Property(10, int.class, "isguizu", false, "ISGUIZU");
        public final static Property Nobleid = new Property(11, int.class, "nobleid", false, "NOBLEID");
        public final static Property IsVip = new Property(12, String.class, "isVip", false, "IS_VIP");
        public final static Property Minimgmoney = new Property(13, String.class, "minimgmoney", false, "MINIMGMONEY");
        public final static Property Code = new Property(14, String.class, "code", false, "CODE");
        public final static Property Createtime = new Property(15, String.class, "createtime", false, "CREATETIME");
        public final static Property Diamonds = new Property(16, String.class, "diamonds", false, "DIAMONDS");
        public final static Property Dongtai = new Property(17, String.class, "dongtai", false, "DONGTAI");
        public final static Property Dongtaiall = new Property(18, String.class, "dongtaiall", false, "DONGTAIALL");
        public final static Property Endonlinetime = new Property(19, String.class, "endonlinetime", false, "ENDONLINETIME");
        public final static Property Fansnumall = new Property(20, String.class, "fansnumall", false, "FANSNUMALL");
        public final static Property Friendmessage = new Property(21, String.class, "friendmessage", false, "FRIENDMESSAGE");
        public final static Property Giftfunction = new Property(22, String.class, "giftfunction", false, "GIFTFUNCTION");
        public final static Property Guanzhu = new Property(23, String.class, "guanzhu", false, "GUANZHU");
        public final static Property Invitationcode = new Property(24, String.class, "invitationcode", false, "INVITATIONCODE");
        public final static Property Jinbi = new Property(25, String.class, "jinbi", false, "JINBI");
        public final static Property Loginname = new Property(26, String.class, "loginname", false, "LOGINNAME");
        public final static Property Messagealert = new Property(27, String.class, "messagealert", false, "MESSAGEALERT");
        public final static Property Mi = new Property(28, String.class, "mi", false, "MI");
        public final static Property Nearfunction = new Property(29, String.class, "nearfunction", false, "NEARFUNCTION");
        public final static Property Onlinestatus = new Property(30, String.class, "onlinestatus", false, "ONLINESTATUS");
        public final static Property Pic = new Property(31, String.class, "pic", false, "PIC");
        public final static Property Shipinstate = new Property(32, String.class, "shipinstate", false, "SHIPINSTATE");
        public final static Property Shipinzb = new Property(33, String.class, "shipinzb", false, "SHIPINZB");
        public final static Property Teenagers = new Property(34, String.class, "teenagers", false, "TEENAGERS");
        public final static Property Usercode = new Property(35, String.class, "usercode", false, "USERCODE");
        public final static Property Yinpinzb = new Property(36, String.class, "yinpinzb", false, "YINPINZB");
        public final static Property Charmvalue = new Property(37, String.class, "charmvalue", false, "CHARMVALUE");
        public final static Property Lat = new Property(38, String.class, "lat", false, "LAT");
        public final static Property Lon = new Property(39, String.class, "lon", false, "LON");
        public final static Property Nick = new Property(40, String.class, "nick", false, "NICK");
        public final static Property Mysign = new Property(41, String.class, "mysign", false, "MYSIGN");
        public final static Property Xingxiang = new Property(42, String.class, "xingxiang", false, "XINGXIANG");
        public final static Property Address = new Property(43, String.class, "address", false, "ADDRESS");
        public final static Property Birthday = new Property(44, String.class, "birthday", false, "BIRTHDAY");
        public final static Property HeadWear = new Property(45, String.class, "headWear", false, "HEAD_WEAR");
        public final static Property Medal = new Property(46, String.class, "medal", false, "MEDAL");
        /**
         * toushiSvga gives TOUSHI_SVGA by the same rule; its bind index is 48 and its cursor
         * position is offset + 47.
         */
        public final static Property ToushiSvga = new Property(47, String.class, "toushiSvga", false, "TOUSHI_SVGA");
        public final static Property Goodusercode = new Property(48, String.class, "goodusercode", false, "GOODUSERCODE");
        public final static Property Guizutime = new Property(49, String.class, "guizutime", false, "GUIZUTIME");
        /**
         * These two int properties follow the run of Strings at ordinals 12 to 49, so bindValues
         * switches back to bindLong at indices 51 and 52.
         */
        public final static Property Roomcollectnum = new Property(50, int.class, "roomcollectnum", false, "ROOMCOLLECTNUM");
        public final static Property Fansnum = new Property(51, int.class, "fansnum", false, "FANSNUM");
        public final static Property Biaoqianname = new Property(52, String.class, "biaoqianname", false, "BIAOQIANNAME");
        public final static Property Nianshouru = new Property(53, String.class, "nianshouru", false, "NIANSHOURU");
        public final static Property Shengao = new Property(54, String.class, "shengao", false, "SHENGAO");
        public final static Property Zhiyename = new Property(55, String.class, "zhiyename", false, "ZHIYENAME");
        /**
         * The highest ordinal is 56, so an entity spans 57 cursor columns and 57 statement
         * parameters.
         */
        public final static Property Tizhong = new Property(56, String.class, "tizhong", false, "TIZHONG");
    }

    public UserDataBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * The constructor DaoSession uses, passing its own cloned config.
     */
    public UserDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true lets this run on a database where the table may already exist; OpenHelper.onCreate
        // passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals, because readEntity reads by
        // position. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL key on insert gets a fresh
        // rowid that SQLite does not reuse after deletes. Every int field is NOT NULL, and every
        // String field is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",\"STATES\" INTEGER NOT NULL" +
                ",\"TOKEN\" TEXT" +
                ",\"USER_ID\" INTEGER NOT NULL" +
                ",\"TENGXUNCODE\" INTEGER NOT NULL" +
                ",\"SEX\" TEXT" +
                ",\"ISWANSHAN\" INTEGER NOT NULL" +
                ",\"ISSENDIMG\" INTEGER NOT NULL" +
                ",\"STATUS\" INTEGER NOT NULL" +
                ",\"IS_REAL\" INTEGER NOT NULL" +
                ",\"ISGUIZU\" INTEGER NOT NULL" +
                ",\"NOBLEID\" INTEGER NOT NULL" +
                ",\"IS_VIP\" TEXT" +
                ",\"MINIMGMONEY\" TEXT" +
                ",\"CODE\" TEXT" +
                ",\"CREATETIME\" TEXT" +
                ",\"DIAMONDS\" TEXT" +
                ",\"DONGTAI\" TEXT" +
                ",\"DONGTAIALL\" TEXT" +
                ",\"ENDONLINETIME\" TEXT" +
                ",\"FANSNUMALL\" TEXT" +
                ",\"FRIENDMESSAGE\" TEXT" +
                ",\"GIFTFUNCTION\" TEXT" +
                ",\"GUANZHU\" TEXT" +
                ",\"INVITATIONCODE\" TEXT" +
                ",\"JINBI\" TEXT" +
                ",\"LOGINNAME\" TEXT" +
                ",\"MESSAGEALERT\" TEXT" +
                ",\"MI\" TEXT" +
                ",\"NEARFUNCTION\" TEXT" +
                ",\"ONLINESTATUS\" TEXT" +
                ",\"PIC\" TEXT" +
                ",\"SHIPINSTATE\" TEXT" +
                ",\"SHIPINZB\" TEXT" +
                ",\"TEENAGERS\" TEXT" +
                ",\"USERCODE\" TEXT" +
                ",\"YINPINZB\" TEXT" +
                ",\"CHARMVALUE\" TEXT" +
                ",\"LAT\" TEXT" +
                ",\"LON\" TEXT" +
                ",\"NICK\" TEXT" +
                ",\"MYSIGN\" TEXT" +
                ",\"XINGXIANG\" TEXT" +
                ",\"ADDRESS\" TEXT" +
                ",\"BIRTHDAY\" TEXT" +
                ",\"HEAD_WEAR\" TEXT" +
                ",\"MEDAL\" TEXT" +
                ",\"TOUSHI_SVGA\" TEXT" +
                ",\"GOODUSERCODE\" TEXT" +
                ",\"GUIZUTIME\" TEXT" +
                ",\"ROOMCOLLECTNUM\" INTEGER NOT NULL" +
                ",\"FANSNUM\" INTEGER NOT NULL" +
                ",\"BIAOQIANNAME\" TEXT" +
                ",\"NIANSHOURU\" TEXT" +
                ",\"SHENGAO\" TEXT" +
                ",\"ZHIYENAME\" TEXT" +
                ",\"TIZHONG\" TEXT" +
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // true, as both open helpers' onUpgrade pass it, means a missing table causes no error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_BEAN\"");
    }

    /**
     * Fills a greenDAO statement from the entity. Parameter n holds the Property with ordinal n -
     * 1, so STATES (ordinal 1) goes to index 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataBean entity) {
        // A statement can be reused across entities, and null fields below are skipped rather than
        // bound. Without clearing first, a null field would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which makes SQLite assign the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive values are bound unconditionally, and 0 is written when the field was never
        // set.
        stmt.bindLong(2, entity.getStates());
        String token = entity.getToken();
        // A null String is left unbound, so the parameter stays NULL from clearBindings.
        if (token != null) {
            stmt.bindString(3, token);
        }
        stmt.bindLong(4, entity.getUserId());
        // TENGXUNCODE, ordinal 4, is an int like USER_ID before it, so both bind with no null
        // check.
        stmt.bindLong(5, entity.getTengxuncode());
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(6, sex);
        }
        // Six int columns in a row take indices 7 to 12, ordinals 6 to 11.
        stmt.bindLong(7, entity.getIswanshan());
        stmt.bindLong(8, entity.getIssendimg());
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getIsReal());
        stmt.bindLong(11, entity.getIsguizu());
        stmt.bindLong(12, entity.getNobleid());
        // Index 13 opens the run of String parameters that lasts through index 50.
        String isVip = entity.getIsVip();
        if (isVip != null) {
            stmt.bindString(13, isVip);
        }
        String minimgmoney = entity.getMinimgmoney();
        if (minimgmoney != null) {
            stmt.bindString(14, minimgmoney);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(15, code);
        }
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(16, createtime);
        }
        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(17, diamonds);
        }
        String dongtai = entity.getDongtai();
        if (dongtai != null) {
            stmt.bindString(18, dongtai);
        }
        String dongtaiall = entity.getDongtaiall();
        if (dongtaiall != null) {
            stmt.bindString(19, dongtaiall);
        }
        String endonlinetime = entity.getEndonlinetime();
        if (endonlinetime != null) {
            // Index 20 holds ENDONLINETIME, ordinal 19, matching readEntity's offset + 19.
            stmt.bindString(20, endonlinetime);
        }
        String fansnumall = entity.getFansnumall();
        if (fansnumall != null) {
            stmt.bindString(21, fansnumall);
        }
        String friendmessage = entity.getFriendmessage();
        if (friendmessage != null) {
            stmt.bindString(22, friendmessage);
        }
        String giftfunction = entity.getGiftfunction();
        if (giftfunction != null) {
            stmt.bindString(23, giftfunction);
        }
        String guanzhu = entity.getGuanzhu();
        if (guanzhu != null) {
            stmt.bindString(24, guanzhu);
        }
        String invitationcode = entity.getInvitationcode();
        if (invitationcode != null) {
            stmt.bindString(25, invitationcode);
        }
        String jinbi = entity.getJinbi();
        if (jinbi != null) {
            stmt.bindString(26, jinbi);
        }
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(27, loginname);
        }
        String messagealert = entity.getMessagealert();
        if (messagealert != null) {
            stmt.bindString(28, messagealert);
        }
        String mi = entity.getMi();
        if (mi != null) {
            stmt.bindString(29, mi);
        }
        String nearfunction = entity.getNearfunction();
        if (nearfunction != null) {
            stmt.bindString(30, nearfunction);
        }
        String onlinestatus = entity.getOnlinestatus();
        if (onlinestatus != null) {
            stmt.bindString(31, onlinestatus);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(32, pic);
        }
        String shipinstate = entity.getShipinstate();
        if (shipinstate != null) {
            stmt.bindString(33, shipinstate);
        }
        String shipinzb = entity.getShipinzb();
        if (shipinzb != null) {
            stmt.bindString(34, shipinzb);
        }
        String teenagers = entity.getTeenagers();
        if (teenagers != null) {
            stmt.bindString(35, teenagers);
        }
        String usercode = entity.getUsercode();
        if (usercode != null) {
            stmt.bindString(36, usercode);
        }
        String yinpinzb = entity.getYinpinzb();
        if (yinpinzb != null) {
            stmt.bindString(37, yinpinzb);
        }
        String charmvalue = entity.getCharmvalue();
        if (charmvalue != null) {
            stmt.bindString(38, charmvalue);
        }
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(39, lat);
        }
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(40, lon);
        }
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(41, nick);
        }
        String mysign = entity.getMysign();
        if (mysign != null) {
            stmt.bindString(42, mysign);
        }
        String xingxiang = entity.getXingxiang();
        if (xingxiang != null) {
            stmt.bindString(43, xingxiang);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(44, address);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(45, birthday);
        }
        String headWear = entity.getHeadWear();
        if (headWear != null) {
            stmt.bindString(46, headWear);
        }
        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(47, medal);
        }
        String toushiSvga = entity.getToushiSvga();
        if (toushiSvga != null) {
            stmt.bindString(48, toushiSvga);
        }
        String goodusercode = entity.getGoodusercode();
        if (goodusercode != null) {
            stmt.bindString(49, goodusercode);
        }
        String guizutime = entity.getGuizutime();
        if (guizutime != null) {
            // Index 50, ordinal 49, is the last String before the two int columns.
            stmt.bindString(50, guizutime);
        }
        stmt.bindLong(51, entity.getRoomcollectnum());
        stmt.bindLong(52, entity.getFansnum());
        String biaoqianname = entity.getBiaoqianname();
        if (biaoqianname != null) {
            stmt.bindString(53, biaoqianname);
        }
        String nianshouru = entity.getNianshouru();
        if (nianshouru != null) {
            stmt.bindString(54, nianshouru);
        }
        String shengao = entity.getShengao();
        if (shengao != null) {
            stmt.bindString(55, shengao);
        }
        String zhiyename = entity.getZhiyename();
        if (zhiyename != null) {
            stmt.bindString(56, zhiyename);
        }
        String tizhong = entity.getTizhong();
        if (tizhong != null) {
            // 57 is the last parameter; a statement with a different parameter count would not
            // line up with these indices.
            stmt.bindString(57, tizhong);
        }
    }

    /**
     * The same mapping for a raw Android SQLiteStatement. The two overloads must be changed
     * together, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataBean entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // The key is bound at 1 only when present, so inserting a fresh bean leaves it NULL.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStates());
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        stmt.bindLong(4, entity.getUserId());
        stmt.bindLong(5, entity.getTengxuncode());
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(6, sex);
        }
        stmt.bindLong(7, entity.getIswanshan());
        stmt.bindLong(8, entity.getIssendimg());
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getIsReal());
        stmt.bindLong(11, entity.getIsguizu());
        stmt.bindLong(12, entity.getNobleid());
        String isVip = entity.getIsVip();
        if (isVip != null) {
            stmt.bindString(13, isVip);
        }
        String minimgmoney = entity.getMinimgmoney();
        if (minimgmoney != null) {
            stmt.bindString(14, minimgmoney);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(15, code);
        }
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(16, createtime);
        }
        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(17, diamonds);
        }
        String dongtai = entity.getDongtai();
        if (dongtai != null) {
            stmt.bindString(18, dongtai);
        }
        String dongtaiall = entity.getDongtaiall();
        if (dongtaiall != null) {
            stmt.bindString(19, dongtaiall);
        }
        String endonlinetime = entity.getEndonlinetime();
        if (endonlinetime != null) {
            stmt.bindString(20, endonlinetime);
        }
        // FANSNUMALL (ordinal 20) is a String bound at 21, while FANSNUM (ordinal 51) is an int
        // bound at 52.
        String fansnumall = entity.getFansnumall();
        if (fansnumall != null) {
            stmt.bindString(21, fansnumall);
        }
        String friendmessage = entity.getFriendmessage();
        if (friendmessage != null) {
            stmt.bindString(22, friendmessage);
        }
        String giftfunction = entity.getGiftfunction();
        if (giftfunction != null) {
            stmt.bindString(23, giftfunction);
        }
        String guanzhu = entity.getGuanzhu();
        if (guanzhu != null) {
            stmt.bindString(24, guanzhu);
        }
        String invitationcode = entity.getInvitationcode();
        if (invitationcode != null) {
            stmt.bindString(25, invitationcode);
        }
        String jinbi = entity.getJinbi();
        if (jinbi != null) {
            stmt.bindString(26, jinbi);
        }
        String loginname = entity.getLoginname();
        if (loginname != null) {
            stmt.bindString(27, loginname);
        }
        String messagealert = entity.getMessagealert();
        if (messagealert != null) {
            stmt.bindString(28, messagealert);
        }
        String mi = entity.getMi();
        if (mi != null) {
            stmt.bindString(29, mi);
        }
        String nearfunction = entity.getNearfunction();
        if (nearfunction != null) {
            stmt.bindString(30, nearfunction);
        }
        String onlinestatus = entity.getOnlinestatus();
        if (onlinestatus != null) {
            stmt.bindString(31, onlinestatus);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(32, pic);
        }
        String shipinstate = entity.getShipinstate();
        if (shipinstate != null) {
            stmt.bindString(33, shipinstate);
        }
        String shipinzb = entity.getShipinzb();
        if (shipinzb != null) {
            stmt.bindString(34, shipinzb);
        }
        String teenagers = entity.getTeenagers();
        if (teenagers != null) {
            stmt.bindString(35, teenagers);
        }
        String usercode = entity.getUsercode();
        if (usercode != null) {
            stmt.bindString(36, usercode);
        }
        String yinpinzb = entity.getYinpinzb();
        if (yinpinzb != null) {
            stmt.bindString(37, yinpinzb);
        }
        String charmvalue = entity.getCharmvalue();
        if (charmvalue != null) {
            stmt.bindString(38, charmvalue);
        }
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(39, lat);
        }
        String lon = entity.getLon();
        if (lon != null) {
            // LON, ordinal 39, goes to index 40, one after LAT.
            stmt.bindString(40, lon);
        }
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(41, nick);
        }
        String mysign = entity.getMysign();
        if (mysign != null) {
            stmt.bindString(42, mysign);
        }
        String xingxiang = entity.getXingxiang();
        if (xingxiang != null) {
            stmt.bindString(43, xingxiang);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(44, address);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(45, birthday);
        }
        String headWear = entity.getHeadWear();
        if (headWear != null) {
            stmt.bindString(46, headWear);
        }
        String medal = entity.getMedal();
        if (medal != null) {
            stmt.bindString(47, medal);
        }
        String toushiSvga = entity.getToushiSvga();
        if (toushiSvga != null) {
            stmt.bindString(48, toushiSvga);
        }
        String goodusercode = entity.getGoodusercode();
        if (goodusercode != null) {
            stmt.bindString(49, goodusercode);
        }
        String guizutime = entity.getGuizutime();
        if (guizutime != null) {
            stmt.bindString(50, guizutime);
        }
        stmt.bindLong(51, entity.getRoomcollectnum());
        // Index 52 is the last int parameter; indices 53 to 57 are the closing Strings.
        stmt.bindLong(52, entity.getFansnum());
        String biaoqianname = entity.getBiaoqianname();
        if (biaoqianname != null) {
            stmt.bindString(53, biaoqianname);
        }
        String nianshouru = entity.getNianshouru();
        if (nianshouru != null) {
            stmt.bindString(54, nianshouru);
        }
        String shengao = entity.getShengao();
        if (shengao != null) {
            stmt.bindString(55, shengao);
        }
        String zhiyename = entity.getZhiyename();
        if (zhiyename != null) {
            stmt.bindString(56, zhiyename);
        }
        String tizhong = entity.getTizhong();
        if (tizhong != null) {
            // The final parameter, which must stay in step with TIZHONG's ordinal 56 in Properties
            // and readEntity.
            stmt.bindString(57, tizhong);
        }
    }

    /**
     * Reads only the key, from the entity's first column; a NULL _id gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Allocates a new bean and fills it through the three-argument overload.
     */
    @Override
    public UserDataBean readEntity(Cursor cursor, int offset) {
        UserDataBean entity = new UserDataBean();
        // Delegating keeps both read paths on one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing bean from columns offset to offset + 56 of the current cursor row. The
     * offset lets the entity's columns sit after others in the same row; for example, offset 10
     * puts STATES at column 11 and TIZHONG at column 66.
     */
    @Override
    public void readEntity(Cursor cursor, UserDataBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL INTEGER columns are read without an isNull check.
        entity.setStates(cursor.getInt(offset + 1));
        // Nullable TEXT is checked first, so a NULL column sets null rather than a String.
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.getInt(offset + 3));
        entity.setTengxuncode(cursor.getInt(offset + 4));
        entity.setSex(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIswanshan(cursor.getInt(offset + 6));
        entity.setIssendimg(cursor.getInt(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setIsReal(cursor.getInt(offset + 9));
        entity.setIsguizu(cursor.getInt(offset + 10));
        entity.setNobleid(cursor.getInt(offset + 11));
        // IS_VIP comes back as a String from offset + 12, matching bind index 13.
        entity.setIsVip(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMinimgmoney(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreatetime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDiamonds(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDongtai(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDongtaiall(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEndonlinetime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFansnumall(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFriendmessage(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setGiftfunction(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGuanzhu(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setInvitationcode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setJinbi(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setLoginname(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMessagealert(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMi(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setNearfunction(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOnlinestatus(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPic(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setShipinstate(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setShipinzb(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTeenagers(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUsercode(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setYinpinzb(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCharmvalue(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setLat(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setLon(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setNick(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setMysign(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setXingxiang(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setAddress(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setBirthday(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setHeadWear(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setMedal(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setToushiSvga(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setGoodusercode(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setGuizutime(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // Ordinals 50 and 51 are read with getInt, matching their INTEGER NOT NULL columns.
        entity.setRoomcollectnum(cursor.getInt(offset + 50));
        entity.setFansnum(cursor.getInt(offset + 51));
        entity.setBiaoqianname(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setNianshouru(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setShengao(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setZhiyename(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        // The last column is at offset + 56. Every setter above is called, so no field keeps a
        // value from before this call.
        entity.setTizhong(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
    }

    /**
     * Called after an insert with the SQLite rowid. Since _id is INTEGER PRIMARY KEY, the rowid
     * and _id are the same value, and setting it on the bean lets later update or delete calls
     * find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserDataBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Accepts null: a null entity gives a null key instead of throwing.
     */
    @Override
    public Long getKey(UserDataBean entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Requires a non-null entity, unlike getKey. Returns true once the bean has been inserted or
     * given an id by hand.
     */
    @Override
    public boolean hasKey(UserDataBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
