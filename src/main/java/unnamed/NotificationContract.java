/*
 * Holds the notification table's column names and its CREATE TABLE statement, which is put
 * together once when the class loads.
 */
package unnamed;

public final class NotificationContract {

    public static final NotificationContract INSTANCE = new NotificationContract();

    public static final String TABLE_NAME = "NotificationTable";

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_NOTIFICATION_ID = "NotificationId";

    public static final String COLUMN_READ_RECEIPT = "ReadReceipt";

    public static final String CREATE_TABLE_SQL;

    public final String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

    static {
        StringBuilder builder = new StringBuilder().append("CREATE TABLE ");
        // Builds NotificationTable(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, NotificationId
        // TEXT UNIQUE, ReadReceipt TEXT), so a repeated notification id is rejected by the UNIQUE
        // constraint.
        CREATE_TABLE_SQL = builder.append(TABLE_NAME).append('(').append(COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ").append(COLUMN_NOTIFICATION_ID).append(" TEXT UNIQUE, ").append(COLUMN_READ_RECEIPT).append(" TEXT)").toString();
    }
}
