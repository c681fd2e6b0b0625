/*
 * Declares the DAO accessors the app reads the database through. ForzaDatabase_Impl answers each
 * accessor with one DAO instance, built with the database itself.
 */
package se.velrivik.pitch.db;

import androidx.room.RoomDatabase;

import app.db2.AssistRepository;
import app.db2.CoachRepository;
import app.db2.GoalRepository;
import app.db2.LineupRepository;
import app.db2.MatchRepository;
import app.db2.PlayerRepository;
import app.db2.PurchaseRepository;
import app.db2.ReferenceRepository;
import app.db2.ScorerRepository;
import app.db2.ShirtRepository;
import app.db2.StandingRepository;
import app.db2.StatsRepository;
import app.db2.TransferRepository;

/**
 * The app's Room database ("forza.db", built in DatabaseClientFactory). Room finds its
 * implementation, ForzaDatabase_Impl, by name.
 */
public abstract class ForzaDatabase extends RoomDatabase {
    /**
     * Go by the return type, not the name. In ForzaDatabase_Impl, this accessor returns the feed
     * table's DAO and clubDao returns the likes DAO; each later accessor is likewise paired with
     * one table's DAO, down to purchaseRepository and the purchases DAO.
     */
    public abstract MatchRepository achievementDao();

    public abstract ReferenceRepository clubDao();

    public abstract CoachRepository competitionRepository();

    public abstract LineupRepository notificationDao();

    public abstract ShirtRepository userDao();

    public abstract ScorerRepository favouriteDao();

    public abstract StatsRepository bookmarkDao();

    public abstract StandingRepository teamDao();

    public abstract GoalRepository squadDao();

    public abstract PlayerRepository playerRepository();

    public abstract AssistRepository assistRepository();

    public abstract TransferRepository transferRepository();

    public abstract PurchaseRepository purchaseRepository();
}
