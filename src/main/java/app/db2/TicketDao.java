/*
 * Room data access for tickets_table, exposing ticket reads, inserts and deletes as RxJava Single
 * and Completable values. The constructor builds the SQL helpers once: an insert-or-replace
 * adapter that binds a TicketDetailDBModel to the eighteen table columns, and a shared delete
 * statement. Each public method packages this DAO, together with an id, a ticket or an acquired
 * query, into a separate task object. That task runs when the returned value is subscribed. The
 * binding code shares the converter instance, while dates are formatted through its static
 * companion.
 */
package app.db2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;

import app.feed.model.TicketDetailDBModel;
import se.velrivik.pitch.model.entities.ticket.TicketType;
import se.velrivik.pitch.utils.JsonConverter;

public final class TicketDao implements TransferRepository {
   /**
    * Handed to every SQL helper built in the constructor.
    */
   public final RoomDatabase database;
   public final JsonConverter converter;
   /**
    * Uses SQLite's REPLACE conflict rule: a new row that clashes with an existing one on a unique
    * key deletes the old row and is written instead of failing.
    */
   public final EntityInsertionAdapter upsertAdapter;
   public final TicketDeleteStatement deleteStatement;

   public TicketDao(RoomDatabase database) {
      JsonConverter converter = new JsonConverter();
      this.converter = converter;
      this.database = database;
      this.upsertAdapter = new EntityInsertionAdapter(database) {
         @Override
         public final String createQuery() {
            // This column order fixes the 1-based placeholder positions used in bind: id is 1,
            // type is 2, and so on up to ticket_display_url at 18.
            return "INSERT OR REPLACE INTO `tickets_table` (`id`,`type`,`home_team_logo_url`,`away_team_logo_url`,`code`,`entrance`,`row`,`seat`,`section`,`stadium`,`tribune`,`ticket_name`,`card_number`,`kick_off_date`,`price_type`,`owner_full_name`,`description`,`ticket_display_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public final void bind(SupportSQLiteStatement statement, Object entity) {
            TicketDetailDBModel ticket = (TicketDetailDBModel) entity;
            // The id is a primitive and is always bound; every other column may end up NULL.
            statement.bindLong(1, ticket.getId());
            TicketDao.this.converter.getClass();
            TicketType ticketType = ticket.getType();
            String typeName;
            // A missing type is stored as NULL, otherwise as the text returned by toString, so
            // reading the column back needs a parser that accepts that text.
            if(ticketType != null) {
               typeName = ticketType.toString();
            } else {
               typeName = null;
            }

            // Android's bindString rejects null, so each nullable value is bound with bindNull
            // instead.
            if(typeName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, typeName);
            }

            String homeTeamLogoUrl = ticket.getHomeTeamLogoUrl();
            if(homeTeamLogoUrl == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, homeTeamLogoUrl);
            }

            String awayTeamLogoUrl = ticket.getAwayTeamLogoUrl();
            if(awayTeamLogoUrl == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, awayTeamLogoUrl);
            }

            String ticketCode = ticket.getCode();
            if(ticketCode == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, ticketCode);
            }

            String entrance = ticket.getEntrance();
            if(entrance == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entrance);
            }

            String row = ticket.getRow();
            if(row == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, row);
            }

            String seat = ticket.getSeat();
            if(seat == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, seat);
            }

            String section = ticket.getSection();
            if(section == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, section);
            }

            String stadium = ticket.getStadium();
            if(stadium == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, stadium);
            }

            String tribune = ticket.getTribune();
            if(tribune == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, tribune);
            }

            String ticketName = ticket.getTicketName();
            if(ticketName == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, ticketName);
            }

            String cardNumber = ticket.getCardNumber();
            if(cardNumber == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, cardNumber);
            }

            TicketDao.this.converter.getClass();
            // The kick-off date is stored as text formatted by the companion helper, and a null
            // result is stored as NULL.
            String kickOffDate = JsonConverter.Companion.dateToString(ticket.getKickOffDate());
            if(kickOffDate == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, kickOffDate);
            }

            String priceType = ticket.getPriceType();
            if(priceType == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, priceType);
            }

            String ownerFullName = ticket.getOwnerFullName();
            if(ownerFullName == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, ownerFullName);
            }

            String description = ticket.getDescription();
            if(description == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, description);
            }

            String displayUrl = ticket.getDisplayUrl();
            if(displayUrl == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, displayUrl);
            }

         }
      };
      // This insert-or-abort adapter is created but never kept.
      new EntityInsertionAdapter(database) {
         @Override
         public final String createQuery() {
            // ABORT makes an insert that conflicts with an existing row fail with a constraint
            // error instead of replacing it.
            return "INSERT OR ABORT INTO `tickets_table` (`id`,`type`,`home_team_logo_url`,`away_team_logo_url`,`code`,`entrance`,`row`,`seat`,`section`,`stadium`,`tribune`,`ticket_name`,`card_number`,`kick_off_date`,`price_type`,`owner_full_name`,`description`,`ticket_display_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public final void bind(SupportSQLiteStatement statement, Object entity) {
            // Binds the same eighteen positions in the same order as the upsert binder, so a
            // column change must be made in both column lists and both binders.
            TicketDetailDBModel ticket = (TicketDetailDBModel) entity;
            statement.bindLong(1, ticket.getId());
            TicketDao.this.converter.getClass();
            TicketType ticketType = ticket.getType();
            String typeName;
            if(ticketType != null) {
               typeName = ticketType.toString();
            } else {
               typeName = null;
            }

            if(typeName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, typeName);
            }

            String homeTeamLogoUrl = ticket.getHomeTeamLogoUrl();
            if(homeTeamLogoUrl == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, homeTeamLogoUrl);
            }

            String awayTeamLogoUrl = ticket.getAwayTeamLogoUrl();
            if(awayTeamLogoUrl == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, awayTeamLogoUrl);
            }

            String ticketCode = ticket.getCode();
            if(ticketCode == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, ticketCode);
            }

            String entrance = ticket.getEntrance();
            if(entrance == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entrance);
            }

            String row = ticket.getRow();
            if(row == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, row);
            }

            String seat = ticket.getSeat();
            if(seat == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, seat);
            }

            String section = ticket.getSection();
            if(section == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, section);
            }

            String stadium = ticket.getStadium();
            if(stadium == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, stadium);
            }

            String tribune = ticket.getTribune();
            if(tribune == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, tribune);
            }

            String ticketName = ticket.getTicketName();
            if(ticketName == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, ticketName);
            }

            String cardNumber = ticket.getCardNumber();
            if(cardNumber == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, cardNumber);
            }

            TicketDao.this.converter.getClass();
            String kickOffDate = JsonConverter.Companion.dateToString(ticket.getKickOffDate());
            if(kickOffDate == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, kickOffDate);
            }

            String priceType = ticket.getPriceType();
            if(priceType == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, priceType);
            }

            String ownerFullName = ticket.getOwnerFullName();
            if(ownerFullName == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, ownerFullName);
            }

            String description = ticket.getDescription();
            if(description == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, description);
            }

            String displayUrl = ticket.getDisplayUrl();
            if(displayUrl == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, displayUrl);
            }

         }
      };
      // Built once with the database so that Room's shared statement can reuse the compiled delete
      // across calls.
      this.deleteStatement = new TicketDeleteStatement(database);
   }

   @Override
   public final Completable deleteByTransferId(long id) {
      // Completable.fromCallable defers the task until subscription and runs it again for each
      // subscriber.
      DeleteTicketByIdTask task = new DeleteTicketByIdTask(this, id);
      return Completable.fromCallable(task);
   }

   @Override
   public final Single findAll() {
      // Taken from Room's query pool with zero bound arguments as soon as findAll is called, not
      // when the Single is subscribed.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from tickets_table", 0);
      TicketListQuery task = new TicketListQuery(this, query);
      return Single.fromCallable(task);
   }

   @Override
   public final Completable insert(TicketDetailDBModel ticket) {
      // The insert work is the callable built from this DAO and the ticket; nothing runs until the
      // Completable is subscribed.
      DeleteLikeCallable callable = new DeleteLikeCallable(this, ticket);
      return Completable.fromCallable(callable);
   }

   @Override
   public final Single findByTransferId(long id) {
      // The argument count of 1 matches the single placeholder, and bindLong fills it at SQLite's
      // 1-based index 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from tickets_table WHERE id =?", 1);
      query.bindLong(1, id);
      TicketByIdQueryTask task = new TicketByIdQueryTask(this, query);
      return Single.fromCallable(task);
   }
}
