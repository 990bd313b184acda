/*
 * Defines a SQLite schema of seven linked tables and hands it to an open helper through one
 * anonymous callback object. Method a creates the tables, their indexes and an identity row.
 * Method b drops the tables. Method d stores the handle, turns on foreign key checks and then
 * calls a on each h_4 entry. Method g builds the expected shape of every table and compares it
 * with what t.x.q.d.a returns for that name, stopping at the first mismatch. The CREATE statements
 * in a, the descriptions in g, the DROP list in b and the name list in e() all describe the same
 * seven tables, so a change to a column, key or index belongs in all four places.
 */
package com.norbenor.app.common.data.db;

import android.content.Context;

import game.app.common.data.local.db.dao.AuxiliaryDao;
import game.app.common.data.local.db.dao.BribeDao;
import game.app.common.data.local.db.dao.CardDeckDao;
import game.app.common.data.local.db.dao.CardOnTheTableDao;
import game.app.common.data.local.db.dao.MessageDao;
import game.app.common.data.local.db.dao.PartyDao;
import game.app.common.data.local.db.dao.PlayerDao;
import game.app.common.data.local.db.dao.TableDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import t.x.i;

/**
 * Final, so no subclass can change this schema handling. The only state it adds is the eight DAO
 * fields below.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Declared volatile, so a value that one thread writes to any of these fields is visible to
   * reads on other threads. Volatile does not make a check-then-assign sequence atomic.
   */
  public volatile MessageDao messageDao;

  public volatile AuxiliaryDao auxiliaryDao;

  public volatile CardOnTheTableDao cardOnTheTableDao;

  public volatile CardDeckDao cardDeckDao;

  public volatile PlayerDao playerDao;

  public volatile PartyDao partyDao;

  public volatile TableDao tableDao;

  public volatile BribeDao bribeDao;

  /**
   * Builds the open helper, wraps it with the context and config.c, and returns whatever
   * config.a.a makes from that bundle. The callback object created here is reachable only through
   * _openHelper.
   */
  @Override
  public t.z.a.c f(t.x.a config) {
    // The 20 and the two string literals after the callback object are constructor arguments of i.
    // The first literal is the same string that a writes as identity_hash in room_master_table.
    final i _openHelper = new i(config, new i.a(20) {
      // Runs every statement in order with no early exit. Because of IF NOT EXISTS, each create is
      // a no-op for a table or index that is already there, so a run on a partly built database
      // does not fail on those.
      @Override
      public void a(t.z.a.b _db) {
        t.z.a.f.a sqliteDb = ((t.z.a.f.a)_db);
        // Root table. INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite hand out increasing ids that
        // are not reused after a delete. Every other schema table references it, either directly
        // or through parties.
        sqliteDb.i.execSQL("CREATE TABLE IF NOT EXISTS `tables` (`table_id` INTEGER PRIMARY KEY AUTOINCREMENT, `expectant_list` TEXT, `current_scene` INTEGER, `launched_scene` TEXT, `gameCreatorId` TEXT, `points_count` INTEGER, `players_count` INTEGER, `last_updated_date` INTEGER)");
        // ON DELETE CASCADE means deleting one tables row also removes its parties. Through them
        // it removes their cardsOnTheTable, bribes and messages rows too. This happens only while
        // foreign_keys is ON, which d sets.
        sqliteDb.i.execSQL("CREATE TABLE IF NOT EXISTS `parties` (`party_id` TEXT NOT NULL, `party_ref_table_id` INTEGER NOT NULL, `party_number` INTEGER NOT NULL, `after_restart` INTEGER NOT NULL, `number_of_bribes` INTEGER NOT NULL, `trump` INTEGER, PRIMARY KEY(`party_id`), FOREIGN KEY(`party_ref_table_id`) REFERENCES `tables`(`table_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        sqliteDb.i.execSQL("CREATE INDEX IF NOT EXISTS `index_parties_party_ref_table_id` ON `parties` (`party_ref_table_id`)");
        // The table reference is also the primary key, and the unique index repeats it. So a
        // tables row has at most one deck, and inserting a second deck with the same table id
        // fails on the key.
        sqliteDb.i.execSQL("CREATE TABLE IF NOT EXISTS `card_decks` (`cardDeck_ref_table_id` INTEGER NOT NULL, `cards_to_use_count` INTEGER NOT NULL, `cards` TEXT, `new_trump_card` INTEGER, `new_freza_card` INTEGER, `cards_for_player` TEXT, `trump_card` INTEGER, `freza_card` INTEGER, `used` INTEGER NOT NULL, PRIMARY KEY(`cardDeck_ref_table_id`), FOREIGN KEY(`cardDeck_ref_table_id`) REFERENCES `tables`(`table_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        sqliteDb.i.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_card_decks_cardDeck_ref_table_id` ON `card_decks` (`cardDeck_ref_table_id`)");
        // Only the party column has a foreign key. The bribe column is indexed with it but not
        // checked, so deleting a bribes row leaves these rows in place, while deleting their party
        // removes them. Both reference columns allow NULL, and SQLite skips the key check when the
        // party value is NULL.
        sqliteDb.i.execSQL("CREATE TABLE IF NOT EXISTS `cardsOnTheTable` (`cardsOnTheTable_id` TEXT NOT NULL, `cardsOnTheTable_ref_party_id` TEXT, `cardsOnTheTable_ref_bribe_id` TEXT, `position` INTEGER NOT NULL, `playerId` TEXT, `card` INTEGER NOT NULL, PRIMARY KEY(`cardsOnTheTable_id`), FOREIGN KEY(`cardsOnTheTable_ref_party_id`) REFERENCES `parties`(`party_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The composite index starts with the party column. It serves lookups by party alone or by
        // party plus bribe, but not by bribe alone.
        sqliteDb.i.execSQL("CREATE INDEX IF NOT EXISTS `index_cardsOnTheTable_cardsOnTheTable_ref_party_id_cardsOnTheTable_ref_bribe_id` ON `cardsOnTheTable` (`cardsOnTheTable_ref_party_id`, `cardsOnTheTable_ref_bribe_id`)");
        sqliteDb.i.execSQL("CREATE TABLE IF NOT EXISTS `bribes` (`bribe_id` TEXT NOT NULL, `bribe_ref_party_id` TEXT, PRIMARY KEY(`bribe_id`), FOREIGN KEY(`bribe_ref_party_id`) REFERENCES `parties`(`party_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        sqliteDb.i.execSQL("CREATE INDEX IF NOT EXISTS `index_bribes_bribe_ref_party_id` ON `bribes` (`bribe_ref_party_id`)");
        sqliteDb.i.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`phraseId` INTEGER, `message_id` TEXT NOT NULL, `message_ref_party_id` TEXT, `reason` TEXT, `winner_combinations` TEXT, `combinations` TEXT, `points` TEXT, `message` TEXT, `user_info` TEXT, `is_mine` INTEGER NOT NULL, `is_showing` INTEGER NOT NULL, PRIMARY KEY(`message_id`), FOREIGN KEY(`message_ref_party_id`) REFERENCES `parties`(`party_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        sqliteDb.i.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_message_ref_party_id` ON `messages` (`message_ref_party_id`)");
        // The key is player_id on its own, not paired with player_ref_table_id. So a player id
        // must be unique across all tables rows, not just within one.
        sqliteDb.i.execSQL("CREATE TABLE IF NOT EXISTS `players` (`options` TEXT, `state` TEXT, `points` TEXT, `hand` TEXT, `drawcard` INTEGER, `cards_amount` INTEGER NOT NULL, `cards` TEXT, `info` TEXT, `player_id` TEXT NOT NULL, `player_ref_table_id` INTEGER NOT NULL, PRIMARY KEY(`player_id`), FOREIGN KEY(`player_ref_table_id`) REFERENCES `tables`(`table_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        sqliteDb.i.execSQL("CREATE INDEX IF NOT EXISTS `index_players_player_ref_table_id` ON `players` (`player_ref_table_id`)");
        // Fixed id 42 with INSERT OR REPLACE keeps exactly one row. Running a again overwrites
        // that row instead of adding a second.
        sqliteDb.i.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sqliteDb.i.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da150f9ed1198c05472c1532141fabbc')");
      }

      // Drops the seven schema tables but not room_master_table, so the identity row survives. IF
      // EXISTS lets this run even when some tables are already gone.
      @Override
      public void b(t.z.a.b _db) {
        t.z.a.f.a sqliteDb = ((t.z.a.f.a)_db);
        sqliteDb.i.execSQL("DROP TABLE IF EXISTS `tables`");
        sqliteDb.i.execSQL("DROP TABLE IF EXISTS `parties`");
        sqliteDb.i.execSQL("DROP TABLE IF EXISTS `card_decks`");
        sqliteDb.i.execSQL("DROP TABLE IF EXISTS `cardsOnTheTable`");
        sqliteDb.i.execSQL("DROP TABLE IF EXISTS `bribes`");
        sqliteDb.i.execSQL("DROP TABLE IF EXISTS `messages`");
        sqliteDb.i.execSQL("DROP TABLE IF EXISTS `players`");
        // The callbacks have nothing to do here; null entries are still rejected
        if (AppDatabase_Impl.this.h_4 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_4.size(); _i < _size; _i++) {
            if (AppDatabase_Impl.this.h_4.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void c(t.z.a.b _db) {
        // The callbacks have nothing to do here; null entries are still rejected
        if (AppDatabase_Impl.this.h_4 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_4.size(); _i < _size; _i++) {
            if (AppDatabase_Impl.this.h_4.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void d(t.z.a.b _db) {
        AppDatabase_Impl.this.a_5 = _db;
        t.z.a.f.a sqliteDb = ((t.z.a.f.a)_db);
        sqliteDb.i.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.i(_db);
        if (AppDatabase_Impl.this.h_4 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_4.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h_4.get(_i).a(_db);
          }
        }
      }

      // Passes the handle unchanged to t.x.q.b.a and does nothing else.
      @Override
      public void f(t.z.a.b _db) {
        t.x.q.b.a(_db);
      }

      // Checks the seven tables in the order a creates them and returns on the first mismatch. For
      // example, if both parties and players differ, only parties is reported. i.b(true, null) is
      // reached only when all seven comparisons pass.
      @Override
      public i.b g(t.z.a.b _db) {
        // In each column entry, the third argument mirrors NOT NULL in the CREATE statement, and
        // the fourth is 1 only for the primary key column. table_id has no NOT NULL, so it gets
        // false with 1; party_id below gets true with 1. Each map's initial capacity equals its
        // table's column count: 8 here.
        final HashMap<String, t.x.q.d.a> _columnsTables = new HashMap<String, t.x.q.d.a>(8);
        _columnsTables.put("table_id", new t.x.q.d.a("table_id", "INTEGER", false, 1, null, 1));
        _columnsTables.put("expectant_list", new t.x.q.d.a("expectant_list", "TEXT", false, 0, null, 1));
        _columnsTables.put("current_scene", new t.x.q.d.a("current_scene", "INTEGER", false, 0, null, 1));
        _columnsTables.put("launched_scene", new t.x.q.d.a("launched_scene", "TEXT", false, 0, null, 1));
        _columnsTables.put("gameCreatorId", new t.x.q.d.a("gameCreatorId", "TEXT", false, 0, null, 1));
        _columnsTables.put("points_count", new t.x.q.d.a("points_count", "INTEGER", false, 0, null, 1));
        _columnsTables.put("players_count", new t.x.q.d.a("players_count", "INTEGER", false, 0, null, 1));
        _columnsTables.put("last_updated_date", new t.x.q.d.a("last_updated_date", "INTEGER", false, 0, null, 1));
        // Both sets are empty because the tables statement declares no foreign key and no index.
        final HashSet<t.x.q.d.b> _foreignKeysTables = new HashSet<t.x.q.d.b>(0);
        final HashSet<t.x.q.d.d_2> _indicesTables = new HashSet<t.x.q.d.d_2>(0);
        final t.x.q.d _infoTables = new t.x.q.d("tables", _columnsTables, _foreignKeysTables, _indicesTables);
        final t.x.q.d _existingTables = t.x.q.d.a(_db, "tables");
        if (! _infoTables.equals(_existingTables)) {
          // The message names the table and a model class, then prints the expected description
          // followed by the found one, each through string concatenation.
          return new i.b(false, "tables(com.norbenor.app.common.data.models.pojo.TableInfoEntity).\n"
                  + " Expected:\n" + _infoTables + "\n"
                  + " Found:\n" + _existingTables);
        }
        final HashMap<String, t.x.q.d.a> _columnsParties = new HashMap<String, t.x.q.d.a>(6);
        _columnsParties.put("party_id", new t.x.q.d.a("party_id", "TEXT", true, 1, null, 1));
        _columnsParties.put("party_ref_table_id", new t.x.q.d.a("party_ref_table_id", "INTEGER", true, 0, null, 1));
        _columnsParties.put("party_number", new t.x.q.d.a("party_number", "INTEGER", true, 0, null, 1));
        _columnsParties.put("after_restart", new t.x.q.d.a("after_restart", "INTEGER", true, 0, null, 1));
        _columnsParties.put("number_of_bribes", new t.x.q.d.a("number_of_bribes", "INTEGER", true, 0, null, 1));
        _columnsParties.put("trump", new t.x.q.d.a("trump", "INTEGER", false, 0, null, 1));
        final HashSet<t.x.q.d.b> _foreignKeysParties = new HashSet<t.x.q.d.b>(1);
        // The arguments follow the DDL in order: referenced table, CASCADE for delete, NO ACTION
        // for update, then the local column list and the referenced column list.
        _foreignKeysParties.add(new t.x.q.d.b("tables", "CASCADE", "NO ACTION",Arrays.asList("party_ref_table_id"),Arrays.asList("table_id")));
        final HashSet<t.x.q.d.d_2> _indicesParties = new HashSet<t.x.q.d.d_2>(1);
        // false marks a non-unique index, matching the plain CREATE INDEX in a.
        _indicesParties.add(new t.x.q.d.d_2("index_parties_party_ref_table_id", false, Arrays.asList("party_ref_table_id")));
        final t.x.q.d _infoParties = new t.x.q.d("parties", _columnsParties, _foreignKeysParties, _indicesParties);
        final t.x.q.d _existingParties = t.x.q.d.a(_db, "parties");
        if (! _infoParties.equals(_existingParties)) {
          return new i.b(false, "parties(com.norbenor.app.common.data.models.pojo.PartyEntity).\n"
                  + " Expected:\n" + _infoParties + "\n"
                  + " Found:\n" + _existingParties);
        }
        final HashMap<String, t.x.q.d.a> _columnsCardDecks = new HashMap<String, t.x.q.d.a>(9);
        _columnsCardDecks.put("cardDeck_ref_table_id", new t.x.q.d.a("cardDeck_ref_table_id", "INTEGER", true, 1, null, 1));
        _columnsCardDecks.put("cards_to_use_count", new t.x.q.d.a("cards_to_use_count", "INTEGER", true, 0, null, 1));
        _columnsCardDecks.put("cards", new t.x.q.d.a("cards", "TEXT", false, 0, null, 1));
        _columnsCardDecks.put("new_trump_card", new t.x.q.d.a("new_trump_card", "INTEGER", false, 0, null, 1));
        _columnsCardDecks.put("new_freza_card", new t.x.q.d.a("new_freza_card", "INTEGER", false, 0, null, 1));
        _columnsCardDecks.put("cards_for_player", new t.x.q.d.a("cards_for_player", "TEXT", false, 0, null, 1));
        _columnsCardDecks.put("trump_card", new t.x.q.d.a("trump_card", "INTEGER", false, 0, null, 1));
        _columnsCardDecks.put("freza_card", new t.x.q.d.a("freza_card", "INTEGER", false, 0, null, 1));
        _columnsCardDecks.put("used", new t.x.q.d.a("used", "INTEGER", true, 0, null, 1));
        final HashSet<t.x.q.d.b> _foreignKeysCardDecks = new HashSet<t.x.q.d.b>(1);
        _foreignKeysCardDecks.add(new t.x.q.d.b("tables", "CASCADE", "NO ACTION",Arrays.asList("cardDeck_ref_table_id"),Arrays.asList("table_id")));
        final HashSet<t.x.q.d.d_2> _indicesCardDecks = new HashSet<t.x.q.d.d_2>(1);
        // true here matches the CREATE UNIQUE INDEX in a. This is the only index in the schema
        // given true.
        _indicesCardDecks.add(new t.x.q.d.d_2("index_card_decks_cardDeck_ref_table_id", true, Arrays.asList("cardDeck_ref_table_id")));
        final t.x.q.d _infoCardDecks = new t.x.q.d("card_decks", _columnsCardDecks, _foreignKeysCardDecks, _indicesCardDecks);
        final t.x.q.d _existingCardDecks = t.x.q.d.a(_db, "card_decks");
        if (! _infoCardDecks.equals(_existingCardDecks)) {
          return new i.b(false, "card_decks(com.norbenor.app.common.data.models.pojo.CardDeckEntity).\n"
                  + " Expected:\n" + _infoCardDecks + "\n"
                  + " Found:\n" + _existingCardDecks);
        }
        final HashMap<String, t.x.q.d.a> _columnsCardsOnTheTable = new HashMap<String, t.x.q.d.a>(6);
        _columnsCardsOnTheTable.put("cardsOnTheTable_id", new t.x.q.d.a("cardsOnTheTable_id", "TEXT", true, 1, null, 1));
        _columnsCardsOnTheTable.put("cardsOnTheTable_ref_party_id", new t.x.q.d.a("cardsOnTheTable_ref_party_id", "TEXT", false, 0, null, 1));
        _columnsCardsOnTheTable.put("cardsOnTheTable_ref_bribe_id", new t.x.q.d.a("cardsOnTheTable_ref_bribe_id", "TEXT", false, 0, null, 1));
        _columnsCardsOnTheTable.put("position", new t.x.q.d.a("position", "INTEGER", true, 0, null, 1));
        _columnsCardsOnTheTable.put("playerId", new t.x.q.d.a("playerId", "TEXT", false, 0, null, 1));
        _columnsCardsOnTheTable.put("card", new t.x.q.d.a("card", "INTEGER", true, 0, null, 1));
        final HashSet<t.x.q.d.b> _foreignKeysCardsOnTheTable = new HashSet<t.x.q.d.b>(1);
        _foreignKeysCardsOnTheTable.add(new t.x.q.d.b("parties", "CASCADE", "NO ACTION",Arrays.asList("cardsOnTheTable_ref_party_id"),Arrays.asList("party_id")));
        final HashSet<t.x.q.d.d_2> _indicesCardsOnTheTable = new HashSet<t.x.q.d.d_2>(1);
        // The column list keeps the create statement's order, party first and then bribe. A
        // different order would not match the index that a creates.
        _indicesCardsOnTheTable.add(new t.x.q.d.d_2("index_cardsOnTheTable_cardsOnTheTable_ref_party_id_cardsOnTheTable_ref_bribe_id", false, Arrays.asList("cardsOnTheTable_ref_party_id", "cardsOnTheTable_ref_bribe_id")));
        final t.x.q.d _infoCardsOnTheTable = new t.x.q.d("cardsOnTheTable", _columnsCardsOnTheTable, _foreignKeysCardsOnTheTable, _indicesCardsOnTheTable);
        final t.x.q.d _existingCardsOnTheTable = t.x.q.d.a(_db, "cardsOnTheTable");
        if (! _infoCardsOnTheTable.equals(_existingCardsOnTheTable)) {
          return new i.b(false, "cardsOnTheTable(com.norbenor.app.common.data.models.pojo.CardOnTheTableEntity).\n"
                  + " Expected:\n" + _infoCardsOnTheTable + "\n"
                  + " Found:\n" + _existingCardsOnTheTable);
        }
        final HashMap<String, t.x.q.d.a> _columnsBribes = new HashMap<String, t.x.q.d.a>(2);
        _columnsBribes.put("bribe_id", new t.x.q.d.a("bribe_id", "TEXT", true, 1, null, 1));
        _columnsBribes.put("bribe_ref_party_id", new t.x.q.d.a("bribe_ref_party_id", "TEXT", false, 0, null, 1));
        final HashSet<t.x.q.d.b> _foreignKeysBribes = new HashSet<t.x.q.d.b>(1);
        // Same pattern as parties, but it references parties rather than tables. So a bribe
        // disappears when its party is deleted.
        _foreignKeysBribes.add(new t.x.q.d.b("parties", "CASCADE", "NO ACTION",Arrays.asList("bribe_ref_party_id"),Arrays.asList("party_id")));
        final HashSet<t.x.q.d.d_2> _indicesBribes = new HashSet<t.x.q.d.d_2>(1);
        _indicesBribes.add(new t.x.q.d.d_2("index_bribes_bribe_ref_party_id", false, Arrays.asList("bribe_ref_party_id")));
        final t.x.q.d _infoBribes = new t.x.q.d("bribes", _columnsBribes, _foreignKeysBribes, _indicesBribes);
        final t.x.q.d _existingBribes = t.x.q.d.a(_db, "bribes");
        if (! _infoBribes.equals(_existingBribes)) {
          return new i.b(false, "bribes(com.norbenor.app.common.data.models.pojo.BribeEntity).\n"
                  + " Expected:\n" + _infoBribes + "\n"
                  + " Found:\n" + _existingBribes);
        }
        // Eleven columns. Besides message_id, only is_mine and is_showing carry true, matching
        // their NOT NULL in a.
        final HashMap<String, t.x.q.d.a> _columnsMessages = new HashMap<String, t.x.q.d.a>(11);
        _columnsMessages.put("phraseId", new t.x.q.d.a("phraseId", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("message_id", new t.x.q.d.a("message_id", "TEXT", true, 1, null, 1));
        _columnsMessages.put("message_ref_party_id", new t.x.q.d.a("message_ref_party_id", "TEXT", false, 0, null, 1));
        _columnsMessages.put("reason", new t.x.q.d.a("reason", "TEXT", false, 0, null, 1));
        _columnsMessages.put("winner_combinations", new t.x.q.d.a("winner_combinations", "TEXT", false, 0, null, 1));
        _columnsMessages.put("combinations", new t.x.q.d.a("combinations", "TEXT", false, 0, null, 1));
        _columnsMessages.put("points", new t.x.q.d.a("points", "TEXT", false, 0, null, 1));
        _columnsMessages.put("message", new t.x.q.d.a("message", "TEXT", false, 0, null, 1));
        _columnsMessages.put("user_info", new t.x.q.d.a("user_info", "TEXT", false, 0, null, 1));
        _columnsMessages.put("is_mine", new t.x.q.d.a("is_mine", "INTEGER", true, 0, null, 1));
        _columnsMessages.put("is_showing", new t.x.q.d.a("is_showing", "INTEGER", true, 0, null, 1));
        final HashSet<t.x.q.d.b> _foreignKeysMessages = new HashSet<t.x.q.d.b>(1);
        _foreignKeysMessages.add(new t.x.q.d.b("parties", "CASCADE", "NO ACTION",Arrays.asList("message_ref_party_id"),Arrays.asList("party_id")));
        final HashSet<t.x.q.d.d_2> _indicesMessages = new HashSet<t.x.q.d.d_2>(1);
        _indicesMessages.add(new t.x.q.d.d_2("index_messages_message_ref_party_id", false, Arrays.asList("message_ref_party_id")));
        final t.x.q.d _infoMessages = new t.x.q.d("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final t.x.q.d _existingMessages = t.x.q.d.a(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          return new i.b(false, "messages(com.norbenor.app.common.data.models.pojo.MessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Insertion order in the map does not matter. player_id is put ninth but still carries 1
        // as the primary key column.
        final HashMap<String, t.x.q.d.a> _columnsPlayers = new HashMap<String, t.x.q.d.a>(10);
        _columnsPlayers.put("options", new t.x.q.d.a("options", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("state", new t.x.q.d.a("state", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("points", new t.x.q.d.a("points", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("hand", new t.x.q.d.a("hand", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("drawcard", new t.x.q.d.a("drawcard", "INTEGER", false, 0, null, 1));
        _columnsPlayers.put("cards_amount", new t.x.q.d.a("cards_amount", "INTEGER", true, 0, null, 1));
        _columnsPlayers.put("cards", new t.x.q.d.a("cards", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("info", new t.x.q.d.a("info", "TEXT", false, 0, null, 1));
        _columnsPlayers.put("player_id", new t.x.q.d.a("player_id", "TEXT", true, 1, null, 1));
        _columnsPlayers.put("player_ref_table_id", new t.x.q.d.a("player_ref_table_id", "INTEGER", true, 0, null, 1));
        final HashSet<t.x.q.d.b> _foreignKeysPlayers = new HashSet<t.x.q.d.b>(1);
        _foreignKeysPlayers.add(new t.x.q.d.b("tables", "CASCADE", "NO ACTION",Arrays.asList("player_ref_table_id"),Arrays.asList("table_id")));
        final HashSet<t.x.q.d.d_2> _indicesPlayers = new HashSet<t.x.q.d.d_2>(1);
        _indicesPlayers.add(new t.x.q.d.d_2("index_players_player_ref_table_id", false, Arrays.asList("player_ref_table_id")));
        final t.x.q.d _infoPlayers = new t.x.q.d("players", _columnsPlayers, _foreignKeysPlayers, _indicesPlayers);
        final t.x.q.d _existingPlayers = t.x.q.d.a(_db, "players");
        if (! _infoPlayers.equals(_existingPlayers)) {
          return new i.b(false, "players(com.norbenor.app.common.data.models.pojo.PlayerEntity).\n"
                  + " Expected:\n" + _infoPlayers + "\n"
                  + " Found:\n" + _existingPlayers);
        }
        // Reached only after all seven descriptions have compared equal.
        return new i.b(true, null);
      }

      // Has no body, so a call here changes no state.
      @Override
      public void e(t.z.a.b _db) {
      }
    }, "da150f9ed1198c05472c1532141fabbc", "6fb2dd94574c1295d21d27e471c5b038");
    // The context is read and checked only after _openHelper is built. A null context therefore
    // throws IllegalArgumentException before anything is passed to config.a.a.
    final Context context = config.b;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Bundles the checked context, config.c and the open helper with the flag false. config.a.a
    // turns that bundle into the returned object.
    final t.z.a.c.b _sqliteConfig = new t.z.a.c.b(context, config.c, _openHelper, false);
    final t.z.a.c _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Passes this and the seven table names, in the same order that a creates and b drops them. Both
   * maps start empty with capacity 0, which fits a schema with no views, since a creates none.
   */
  @Override
  public t.x.f e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new t.x.f(this, _shadowTablesMap, _viewTables, "tables","parties","card_decks","cardsOnTheTable","bribes","messages","players");
  }
}
