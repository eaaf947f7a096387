/*
 * Maps a database type string to a new DbTableInterface implementation using ordered substring
 * tests, so the first matching test wins and an unmatched type returns null.
 */
package ixrano.platform6.dbclient.factory;

public class DbTableFactory {

    public static DbTableInterface produce(String type) {
        if (type.contains("mysql")) {
            return new DbTableMysqlServiceImpl();
        } else if (type.contains("oracle")) {
            return new DbTableOracleServiceImpl();
        } else if (type.contains("sqlserver")) {
            return new DbTableSqlserverServiceImpl();
        }else if (type.contains("informix")) {
            return new DbTableInformixServiceImpl();
        }else if (type.contains("dm")) {
            return new DbTableDmServiceImpl();
        }else if (type.contains("kingbase8")) {
            return new DbTableKingbaseESServiceImpl();
        }else if (type.contains("oscar")) {
            return new DbTableOscarServiceImpl();
        }
        return null;
    }
}
