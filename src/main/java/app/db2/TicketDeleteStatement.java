package app.db2;

/**
 * The single placeholder is compared with the id column, and every matching row is removed.
 */
public final class TicketDeleteStatement extends e5.g0_2 {
   public TicketDeleteStatement(e5.w_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM tickets_table where id = ?";
   }
}
