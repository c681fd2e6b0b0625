package app.db2;

/**
 * Deletes likes matching both content_id and content_type, with parameters 1 and 2 in that order.
 */
public final class LikeDeleteStatement extends e5.g0_2 {
    public LikeDeleteStatement(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM likes_table where content_id = ? and content_type = ?";
    }
}
