package app.db2;

import app.feed.model.TicketDetailDBModel;
import se.velrivik.pitch.model.entities.ticket.TicketType;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Reads and writes tickets_table. The upsert SQL and its bindings must name the same 18 columns in
 * the same order.
 */
public final class TicketDao implements TicketDaoContract {
   public final e5.w_2 database;
   public final JsonConverter converter;
   public final e5.d_2 upsertAdapter;
   public final TicketDeleteStatement deleteStatement;

   public TicketDao(e5.w_2 database) {
      JsonConverter converter = new JsonConverter();
      this.converter = converter;
      this.database = database;
      this.upsertAdapter = new e5.d_2(database, 1) {
         @Override
         public final String c() {
            // With INSERT OR REPLACE, a uniqueness conflict deletes the old row and inserts this
            // one, so the write does not fail.
            return "INSERT OR REPLACE INTO `tickets_table` (`id`,`type`,`home_team_logo_url`,`away_team_logo_url`,`code`,`entrance`,`row`,`seat`,`section`,`stadium`,`tribune`,`ticket_name`,`card_number`,`kick_off_date`,`price_type`,`owner_full_name`,`description`,`ticket_display_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public final void e(k5.f_2 statement, Object entity) {
            TicketDetailDBModel ticket = (TicketDetailDBModel) entity;
            // Parameter numbers start at 1 and follow the column list: id is 1, type is 2 and
            // ticket_display_url is 18. A new column needs its name in the SQL and a number here,
            // both in the same position.
            statement.Q0(1, ticket.ticketId);
            TicketDao.this.converter.getClass();
            TicketType ticketType = ticket.ticketType;
            String typeName;
            if(ticketType != null) {
               // The type is stored as its toString text, so reading it back must parse that same
               // text form.
               typeName = ticketType.toString();
            } else {
               typeName = null;
            }

            // Each nullable value is checked first, because a missing value and a present one are
            // bound with different calls.
            if(typeName == null) {
               statement.f1(2);
            } else {
               statement.A0(2, typeName);
            }

            String homeTeamLogoUrl = ticket.homeTeamLogoUrl;
            if(homeTeamLogoUrl == null) {
               statement.f1(3);
            } else {
               statement.A0(3, homeTeamLogoUrl);
            }

            String awayTeamLogoUrl = ticket.awayTeamLogoUrl;
            if(awayTeamLogoUrl == null) {
               statement.f1(4);
            } else {
               statement.A0(4, awayTeamLogoUrl);
            }

            String ticketCode = ticket.ticketCode;
            if(ticketCode == null) {
               statement.f1(5);
            } else {
               statement.A0(5, ticketCode);
            }

            String entrance = ticket.entrance;
            if(entrance == null) {
               statement.f1(6);
            } else {
               statement.A0(6, entrance);
            }

            String row = ticket.row;
            if(row == null) {
               statement.f1(7);
            } else {
               statement.A0(7, row);
            }

            String seat = ticket.seat;
            if(seat == null) {
               statement.f1(8);
            } else {
               statement.A0(8, seat);
            }

            String section = ticket.section;
            if(section == null) {
               statement.f1(9);
            } else {
               statement.A0(9, section);
            }

            String stadium = ticket.stadium;
            if(stadium == null) {
               statement.f1(10);
            } else {
               statement.A0(10, stadium);
            }

            String tribune = ticket.tribune;
            if(tribune == null) {
               statement.f1(11);
            } else {
               statement.A0(11, tribune);
            }

            String ticketName = ticket.ticketName;
            if(ticketName == null) {
               statement.f1(12);
            } else {
               statement.A0(12, ticketName);
            }

            String cardNumber = ticket.cardNumber;
            if(cardNumber == null) {
               statement.f1(13);
            } else {
               statement.A0(13, cardNumber);
            }

            TicketDao.this.converter.getClass();
            // The date is stored as the text that dateToString returns. A null result is bound
            // like any other missing value.
            String kickOffDate = JsonConverter.dateToString(ticket.kickOffDate);
            if(kickOffDate == null) {
               statement.f1(14);
            } else {
               statement.A0(14, kickOffDate);
            }

            String priceType = ticket.priceType;
            if(priceType == null) {
               statement.f1(15);
            } else {
               statement.A0(15, priceType);
            }

            String ownerFullName = ticket.ownerFullName;
            if(ownerFullName == null) {
               statement.f1(16);
            } else {
               statement.A0(16, ownerFullName);
            }

            String description = ticket.description;
            if(description == null) {
               statement.f1(17);
            } else {
               statement.A0(17, description);
            }

            String displayUrl = ticket.displayUrl;
            if(displayUrl == null) {
               statement.f1(18);
            } else {
               statement.A0(18, displayUrl);
            }

         }
      };
      // This insert-or-abort adapter is created but never kept.
      new e5.d_2(database, 1) {
         @Override
         public final String c() {
            return "INSERT OR ABORT INTO `tickets_table` (`id`,`type`,`home_team_logo_url`,`away_team_logo_url`,`code`,`entrance`,`row`,`seat`,`section`,`stadium`,`tribune`,`ticket_name`,`card_number`,`kick_off_date`,`price_type`,`owner_full_name`,`description`,`ticket_display_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public final void e(k5.f_2 statement, Object entity) {
            TicketDetailDBModel ticket = (TicketDetailDBModel) entity;
            statement.Q0(1, ticket.ticketId);
            TicketDao.this.converter.getClass();
            TicketType ticketType = ticket.ticketType;
            String typeName;
            if(ticketType != null) {
               typeName = ticketType.toString();
            } else {
               typeName = null;
            }

            if(typeName == null) {
               statement.f1(2);
            } else {
               statement.A0(2, typeName);
            }

            String homeTeamLogoUrl = ticket.homeTeamLogoUrl;
            if(homeTeamLogoUrl == null) {
               statement.f1(3);
            } else {
               statement.A0(3, homeTeamLogoUrl);
            }

            String awayTeamLogoUrl = ticket.awayTeamLogoUrl;
            if(awayTeamLogoUrl == null) {
               statement.f1(4);
            } else {
               statement.A0(4, awayTeamLogoUrl);
            }

            String ticketCode = ticket.ticketCode;
            if(ticketCode == null) {
               statement.f1(5);
            } else {
               statement.A0(5, ticketCode);
            }

            String entrance = ticket.entrance;
            if(entrance == null) {
               statement.f1(6);
            } else {
               statement.A0(6, entrance);
            }

            String row = ticket.row;
            if(row == null) {
               statement.f1(7);
            } else {
               statement.A0(7, row);
            }

            String seat = ticket.seat;
            if(seat == null) {
               statement.f1(8);
            } else {
               statement.A0(8, seat);
            }

            String section = ticket.section;
            if(section == null) {
               statement.f1(9);
            } else {
               statement.A0(9, section);
            }

            String stadium = ticket.stadium;
            if(stadium == null) {
               statement.f1(10);
            } else {
               statement.A0(10, stadium);
            }

            String tribune = ticket.tribune;
            if(tribune == null) {
               statement.f1(11);
            } else {
               statement.A0(11, tribune);
            }

            String ticketName = ticket.ticketName;
            if(ticketName == null) {
               statement.f1(12);
            } else {
               statement.A0(12, ticketName);
            }

            String cardNumber = ticket.cardNumber;
            if(cardNumber == null) {
               statement.f1(13);
            } else {
               statement.A0(13, cardNumber);
            }

            TicketDao.this.converter.getClass();
            String kickOffDate = JsonConverter.dateToString(ticket.kickOffDate);
            if(kickOffDate == null) {
               statement.f1(14);
            } else {
               statement.A0(14, kickOffDate);
            }

            String priceType = ticket.priceType;
            if(priceType == null) {
               statement.f1(15);
            } else {
               statement.A0(15, priceType);
            }

            String ownerFullName = ticket.ownerFullName;
            if(ownerFullName == null) {
               statement.f1(16);
            } else {
               statement.A0(16, ownerFullName);
            }

            String description = ticket.description;
            if(description == null) {
               statement.f1(17);
            } else {
               statement.A0(17, description);
            }

            String displayUrl = ticket.displayUrl;
            if(displayUrl == null) {
               statement.f1(18);
            } else {
               statement.A0(18, displayUrl);
            }

         }
      };
      this.deleteStatement = new TicketDeleteStatement(database);
   }

   @Override
   public final kw.i_2 deleteByTransferId(long id) {
      DeleteTicketByIdTask task = new DeleteTicketByIdTask(this, id);
      return new kw.i_2(task);
   }

   @Override
   public final pw.b_2 findAll() {
      // There is no WHERE clause, so every stored ticket is returned.
      e5.y_2 query = e5.y_2.d(0, "SELECT * from tickets_table");
      TicketListQuery task = new TicketListQuery(this, query);
      return e5.e0_2.b(task);
   }

   @Override
   public final kw.i_2 findById(Object entity) {
      TicketDetailDBModel ticket = (TicketDetailDBModel) entity;
      DeleteLikeCallable callable = new DeleteLikeCallable(this, ticket);
      return new kw.i_2(callable);
   }

   @Override
   public final pw.b_2 findByTransferId(long id) {
      // Filters on the id column, so only rows with that id come back.
      e5.y_2 query = e5.y_2.d(1, "SELECT * from tickets_table WHERE id =?");
      query.Q0(1, id);
      TicketByIdQueryTask task = new TicketByIdQueryTask(this, query);
      return e5.e0_2.b(task);
   }
}
