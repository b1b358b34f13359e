/*
 * Defines the Room database for eight tables: accounts, responses, events, event_locks,
 * analytics_events, blocked_users, content_uuids and event_participants. createOpenHelper wraps an
 * anonymous RoomOpenHelper.Delegate in a SupportSQLiteOpenHelper. Room calls that delegate to
 * create or drop the schema, run its callbacks, prepare migrations and check the tables found on
 * disk against the expected columns, keys, indexes and foreign keys. During that check a few
 * column names are built at runtime by decodeString, which calls helper methods found by
 * reflection and cached in the shared ReflectionCache. The outer class also supplies the
 * invalidation tracker, full-table clearing, converter metadata and one lazily created DAO.
 */
package com.prirero.android.domain.db;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.RoomDatabase;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import shared.CipherState;
import shared.ReflectionCache;
import o.PrireRoDaoImpl;

/**
 * Concrete PrireRoDB. Each abstract hook of RoomDatabase is answered here: open helper,
 * invalidation tracker, clearing, converters, auto-migrations and the DAO accessor.
 */
public final class PrireRoDB_Impl extends PrireRoDB {
  /**
   * The single DAO instance, created on first use by dao(). It is volatile so that a thread
   * reading it outside the lock sees a fully constructed object.
   */
  private volatile PrireRoDao _prireRoDao;

  /**
   * Builds the open helper. The RoomOpenHelper below receives the Room configuration and the
   * schema delegate, and becomes the SQLite callback, so every create, open and upgrade goes
   * through the delegate methods.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 11 is the schema version handed to the delegate. RoomOpenHelper compares it with the
    // database's stored version to decide between creating and migrating.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Key table read by decodeBytes. After the first output byte, each later byte is the
      // previous value minus the next entry of this table.
      private static final byte[] keyBytes = {};
      private static final int keyShift;
      private static int decodeSeed;
      private static int decodeState;
      private static int branchState;
      private static int branchSeed;
      // Source ints for decodeString. The array is read twice per call; each entry is passed
      // through a reflected int-to-int method, and the second resolved copy becomes the round
      // keys.
      private static int[] encodedInts;

      static {
        keyShift = 14;
        decodeSeed = 0;
        decodeState = 1;
        branchState = 0;
        branchSeed = 1;
        encodedInts = new int[]{};
      }

      // Called from onPreMigrate. Only objArr reaches configureTraffic, with the delegate at index
      // 0 and the database at index 1. The result is what configureTraffic returns, which is null.
      public static Object dispatch(Object[] objArr, int first, int second, int identity) {
        return configureTraffic(objArr);
      }

      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        int zero = 2 % 2;
        int entryStep = branchSeed + 77;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `branding` TEXT, `endpoint` TEXT, `credentials` TEXT NOT NULL, `expired` INTEGER NOT NULL, `identifier` TEXT, `lastInvitationRefresh` TEXT, `maxRefreshDelay` INTEGER NOT NULL, `metaData` TEXT, `token` TEXT, PRIMARY KEY(`id`))");
        // The composite primary key orders endPoint first. The separate index on appEIDPID serves
        // lookups on that column alone, which the key's leading column cannot serve.
        db.execSQL("CREATE TABLE IF NOT EXISTS `responses` (`endPoint` TEXT NOT NULL, `appEIDPID` TEXT NOT NULL, `paramsHash` INTEGER NOT NULL, `responseJson` TEXT, PRIMARY KEY(`endPoint`, `appEIDPID`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_responses_appEIDPID` ON `responses` (`appEIDPID`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eid` TEXT NOT NULL, `pid` TEXT NOT NULL, `appEIDPID` TEXT NOT NULL, `actCode` TEXT NOT NULL, `authKey` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `isActivating` INTEGER NOT NULL, `isInvitation` INTEGER NOT NULL, `isTestEvent` INTEGER NOT NULL, `languages` TEXT NOT NULL, `mixPanelPID` TEXT NOT NULL, `activationUUID` TEXT NOT NULL, `privateKey` TEXT NOT NULL, `manifest` TEXT NOT NULL, `nodeUrl` TEXT NOT NULL, `parentEvent` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `eventDescription` TEXT NOT NULL, `eventSettings` TEXT NOT NULL, `eventConfig` TEXT NOT NULL, `eventActions` TEXT NOT NULL, `i18n` TEXT NOT NULL, `analyticsEndpoint` TEXT NOT NULL, `theme` TEXT NOT NULL, `allNavs` TEXT NOT NULL, `menuItems` TEXT NOT NULL, `bottomBarItems` TEXT NOT NULL, `offlineBannerUrl` TEXT NOT NULL, `offlineAgenda` TEXT NOT NULL, `lastOfflineRefreshMillis` INTEGER NOT NULL, `dynamicExtensions` TEXT NOT NULL, `config` TEXT NOT NULL, `user` TEXT NOT NULL, `timeZoneName` TEXT NOT NULL, `stage` TEXT NOT NULL, `activeEvent` INTEGER NOT NULL, `isActivationStoryboardChecked` INTEGER NOT NULL, `streamID3Enabled` TEXT NOT NULL, `anonymizedPid` TEXT NOT NULL, `lastParticipantsSync` INTEGER NOT NULL, `whiteLabelDomain` TEXT NOT NULL, `metadata` TEXT NOT NULL, PRIMARY KEY(`appEIDPID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `event_locks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appEIDPID` TEXT NOT NULL, `areBiometricsEnabled` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `code` TEXT, FOREIGN KEY(`appEIDPID`) REFERENCES `events`(`appEIDPID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_locks_appEIDPID` ON `event_locks` (`appEIDPID`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_events` (`appEidPid` TEXT NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`appEidPid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_users` (`appEidPid` TEXT NOT NULL, `pid` TEXT NOT NULL, PRIMARY KEY(`appEidPid`, `pid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `content_uuids` (`appEidPid` TEXT NOT NULL, `uuids` TEXT NOT NULL, PRIMARY KEY(`appEidPid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `event_participants` (`paxId` TEXT NOT NULL, `fpExtId` TEXT NOT NULL, `doc` TEXT NOT NULL, `status` TEXT NOT NULL, `appEidPid` TEXT NOT NULL, PRIMARY KEY(`appEidPid`, `paxId`))");
        // Room stores the schema identity hash in this one-row table and compares it on later
        // opens to detect a changed schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 overwrites the single row instead of adding a
        // second one when this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '684332a84289de5f94c7673c4fc3cea4')");
        int exitStep = branchState + 71;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        int zero = 2 % 2;
        db.execSQL("DROP TABLE IF EXISTS `accounts`");
        db.execSQL("DROP TABLE IF EXISTS `responses`");
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `event_locks`");
        db.execSQL("DROP TABLE IF EXISTS `analytics_events`");
        db.execSQL("DROP TABLE IF EXISTS `blocked_users`");
        db.execSQL("DROP TABLE IF EXISTS `content_uuids`");
        db.execSQL("DROP TABLE IF EXISTS `event_participants`");
        if (mCallbacks != null) {
          int step = branchSeed + 29;
          branchState = step % 128;
          int parity = step % 2;
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            RoomDatabase.Callback callback = mCallbacks.get(_i);
          }
        }
        int exitStep = branchSeed + 61;
        branchState = exitStep % 128;
        int exitParity = exitStep % 2;
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        int zero = 2 % 2;
        int entryStep = branchSeed + 13;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        if (mCallbacks != null) {
          int step = branchSeed + 47;
          branchState = step % 128;
          int parity = step % 2;
          // The size is read once before the loop, so callbacks added to the list during iteration
          // are not called in this pass.
          int _size = mCallbacks.size();
          int _i = 0;
          while (_i < _size) {
            RoomDatabase.Callback callback = mCallbacks.get(_i);
            callback.onCreate(db);
            _i++;
            int loopStep = branchState + 35;
            branchSeed = loopStep % 128;
            if (loopStep % 2 == 0) {
              int half = 4 / 2;
            }
          }
        }
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        dispatch(new Object[]{this, db}, -1718010017, 1718010017, System.identityHashCode(this));
      }

      // Unpacks the array built in onPreMigrate. It casts index 0 to the delegate and index 1 to
      // the database, so a caller must keep that order.
      private static Object configureTraffic(Object[] objArr) {
        RoomOpenHelper.Delegate delegate = (RoomOpenHelper.Delegate) objArr[0];
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) objArr[1];
        int zero = 2 % 2;
        int step = branchSeed + 67;
        branchState = step % 128;
        int parity = step % 2;
        // Drops any Room FTS content-sync triggers in the database, so a migration can change the
        // tables those triggers would otherwise fire on.
        DBUtil.dropFtsSyncTriggers(database);
        if (parity != 0) {
          int trap = 50 / 0;
        }
        int exitStep = branchState + 123;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        int zero = 2 % 2;
        int entryStep = branchSeed + 99;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        mDatabase = db;
        // Foreign-key enforcement is off by default for each SQLite connection, so this must run
        // on every open for the cascade from events to event_locks to take effect.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection before the open callbacks run, so
        // observers registered from a callback already work.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          int _i = 0;
          while (_i < _size) {
            int loopStep = branchState + 101;
            branchSeed = loopStep % 128;
            if (loopStep % 2 == 0) {
              mCallbacks.get(_i).onOpen(db);
              _i += 55;
              continue;
            }
            mCallbacks.get(_i).onOpen(db);
            _i++;
          }
        }
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast is erased at runtime, so the original throwable, checked or not, is
        // thrown unchanged. The RuntimeException return type lets callers write throw rethrow(x),
        // so the compiler treats that path as ending.
        throw (T) throwable;
      }

      // Decodes the packed data into a string of the given length and stores it in out[0].
      private static void decodeString(int length, int[] data, Object[] out) {
        int zero = 2 % 2;
        // state carries the block index and the two 32-bit halves, and is passed into every
        // reflected per-round and per-block call.
        CipherState state = new CipherState();
        char[] block = new char[4];
        // Each input int yields two chars (its high and low 16 bits), so the buffer holds
        // data.length * 2 chars. length must not exceed that, or the String constructor at the end
        // throws. For example, two ints allow at most four chars.
        char[] chars = new char[data.length * 2];
        int[] keys = encodedInts;
        Throwable failure;
        decoding: {
          // Resolves each encodedInts entry through a static int-to-int method. Only the count of
          // this array is used afterwards, to size roundKeys.
          if (keys != null) {
            int count = keys.length;
            int[] resolved = new int[count];
            for (int k = 0; k < count; k++) {
              int value = keys[k];
              int result;
              try {
                Object[] args = {value};
                // The Method is cached in ReflectionCache.methodCache under a fixed int key. On a
                // miss, the class is loaded through ReflectionCache.loadClass, the method name is
                // built with decodeBytes, and the lookup is stored so later calls skip this step.
                Object method = ReflectionCache.methodCache.get(-1734663134);
                if (method == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  Class type = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L
                      ? -1 : elapsedRealtime == 0L ? 0 : 1) + 25,
                      (char) (413 - android.os.Process.getGidForName("")),
                      760 - (android.os.Process.myPid() >> 22));
                  byte seed = (byte) 0;
                  byte shift = (byte) seed;
                  Object[] nameOut = new Object[1];
                  decodeBytes(seed, shift, (byte) (shift + 5), nameOut);
                  method = type.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methodCache.put(-1734663134, method);
                }
                // invoke with a null receiver requires the method to be static. The boxed result
                // is unboxed as an Integer.
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Any reflective failure leaves the labelled block at once and goes to the rethrow
                // tail at the end of the method.
                failure = e;
                break decoding;
              }
              resolved[k] = result;
            }
            keys = resolved;
          }
          int keyCount = keys.length;
          int[] roundKeys = new int[keyCount];
          int[] source = encodedInts;
          if (source != null) {
            int sourceCount = source.length;
            int[] resolvedSource = new int[sourceCount];
            for (int k = 0; k < sourceCount; k++) {
              int decodeStep = decodeSeed + 59;
              decodeState = decodeStep % 128;
              int decodeParity = decodeStep % 2;
              int value = source[k];
              int result;
              try {
                Object[] args = {value};
                // Same cache key as the first loop, so whichever loop fills the cache first serves
                // both.
                Object method = ReflectionCache.methodCache.get(-1734663134);
                if (method == null) {
                  int classLength = 26 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                  float complexToFloat = TypedValue.complexToFloat(0);
                  Class type = (Class) ReflectionCache.loadClass(classLength,
                      (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 414),
                      View.resolveSize(0, 0) + 760);
                  byte seed = (byte) 0;
                  byte shift = (byte) seed;
                  Object[] nameOut = new Object[1];
                  decodeBytes(seed, shift, (byte) (shift + 5), nameOut);
                  method = type.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methodCache.put(-1734663134, method);
                }
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              resolvedSource[k] = result;
            }
            source = resolvedSource;
          }
          // Copies the resolved source into roundKeys. Both arrays come from encodedInts, so their
          // lengths agree. Indexing in the rounds below needs at least 18 keys: 0 to 15 for the
          // rounds and 16 and 17 for the final step.
          System.arraycopy(source, 0, roundKeys, 0, keyCount);
          state.index = 0;
          // Processes the input one block of two ints at a time. The loop ends normally only when
          // state.index is no longer below data.length, and on failure it breaks out to the
          // rethrow tail.
          rounds: while (true) {
            if (state.index < data.length) {
              // Splitting each int into two chars and joining them again gives back the original
              // 32 bits, because char is unsigned. For example, 0x00010002 gives chars 1 and 2,
              // and left becomes 0x00010002 again.
              block[0] = (char) (data[state.index] >> 16);
              block[1] = (char) data[state.index];
              block[2] = (char) (data[state.index + 1] >> 16);
              block[3] = (char) data[state.index + 1];
              state.left = (block[0] << 16) + block[1];
              state.right = (block[2] << 16) + block[3];
              // roundKeys goes to CipherState.permuteKeys before the rounds and again after the
              // block is written, so each block starts from the arrangement the previous block
              // left.
              CipherState.permuteKeys(roundKeys);
              int round = 0;
              while (round < 16) {
                int roundStep = decodeSeed + 25;
                decodeState = roundStep % 128;
                if (roundStep % 2 == 0) {
                  state.left &= roundKeys[round];
                  int mixed = CipherState.roundFunction(state.left);
                  int result;
                  try {
                    Object[] args = new Object[4];
                    args[3] = state;
                    args[2] = state;
                    args[1] = mixed;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-1983534203);
                    if (method == null) {
                      Class type = (Class) ReflectionCache.loadClass((android.os.Process.myTid()
                          >> 22) + 4, (char) (android.os.Process.myPid() >> 22),
                          ImageFormat.getBitsPerPixel(0) + 1217);
                      byte seed = (byte) 0;
                      byte shift = (byte) seed;
                      Object[] nameOut = new Object[1];
                      decodeBytes(seed, shift, (byte) (shift + 3), nameOut);
                      method = type.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                          Object.class);
                      ReflectionCache.methodCache.put(-1983534203, method);
                    }
                    result = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    failure = e;
                    break rounds;
                  }
                  state.left = state.right;
                  state.right = result;
                  round += 72;
                  continue;
                }
                // One round: mix the key for this round into the left half, pass it through
                // CipherState.roundFunction, and combine the result with state in the reflected
                // call.
                state.left ^= roundKeys[round];
                int mixed = CipherState.roundFunction(state.left);
                int result;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Object method = ReflectionCache.methodCache.get(-1983534203);
                  if (method == null) {
                    int classLength = 4 - TextUtils.getCapsMode("", 0, 0);
                    char marker = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class type = (Class) ReflectionCache.loadClass(classLength, marker,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                        + 1215);
                    byte seed = (byte) 0;
                    byte shift = (byte) seed;
                    Object[] nameOut = new Object[1];
                    decodeBytes(seed, shift, (byte) (shift + 3), nameOut);
                    method = type.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                        Object.class);
                    ReflectionCache.methodCache.put(-1983534203, method);
                  }
                  result = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break rounds;
                }
                // The halves swap after each round: the old right half becomes the left, and the
                // round result becomes the new right.
                state.left = state.right;
                state.right = result;
                round++;
              }
              // After 16 rounds, the last swap is undone and the two halves are combined with keys
              // 16 and 17 before output.
              int swap = state.left;
              state.left = state.right;
              state.right = swap;
              state.right ^= roundKeys[16];
              state.left ^= roundKeys[17];
              int finalLeft = state.left;
              int finalRight = state.right;
              block[0] = (char) (state.left >>> 16);
              block[1] = (char) state.left;
              block[2] = (char) (state.right >>> 16);
              block[3] = (char) state.right;
              CipherState.permuteKeys(roundKeys);
              // Writes the block's four chars at offset state.index * 2, the same positions its
              // two input ints occupy when counted in chars.
              chars[state.index * 2] = block[0];
              chars[state.index * 2 + 1] = block[1];
              chars[state.index * 2 + 2] = block[2];
              chars[state.index * 2 + 3] = block[3];
              try {
                // The reflected two-argument call gets the updated state before the next pass. The
                // loop condition then checks state.index again.
                Object[] args = {state, state};
                Object method = ReflectionCache.methodCache.get(939511295);
                if (method == null) {
                  Class type = (Class) ReflectionCache.loadClass(Color.blue(0) + 4,
                      (char) (KeyEvent.getMaxKeyCode() >> 16),
                      1312 - TextUtils.indexOf("", '0', 0));
                  byte seed = (byte) 0;
                  byte shift = (byte) seed;
                  Object[] nameOut = new Object[1];
                  decodeBytes(seed, shift, (byte) shift, nameOut);
                  method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(939511295, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable e) {
                failure = e;
                break rounds;
              }
            }
            // Only the first length chars become the string. Empty data skips the loop and leaves
            // an empty buffer, so only a length of zero succeeds.
            out[0] = new String(chars, 0, length);
            return;
          }
        }
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
        // Throwing the cause when there is one surfaces the target's own exception rather than the
        // wrapper.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(failure);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        int zero = 2 % 2;
        // Column arguments are name, SQL type, not-null, primary-key position (0 means not in the
        // key; 1 and up give the order within the key), default value, and where the column was
        // defined.
        final Map<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(11);
        _columnsAccounts.put("", new TableInfo.Column("", "TEXT", true, 1, null, 1));
        _columnsAccounts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsAccounts.put("branding", new TableInfo.Column("branding", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("credentials", new TableInfo.Column("credentials", "TEXT", true, 0, null, 1));
        _columnsAccounts.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("lastInvitationRefresh", new TableInfo.Column("lastInvitationRefresh", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("maxRefreshDelay", new TableInfo.Column("maxRefreshDelay", "INTEGER", true, 0, null, 1));
        _columnsAccounts.put("metaData", new TableInfo.Column("metaData", "TEXT", false, 0, null, 1));
        _columnsAccounts.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        // An empty foreign-key set and an empty index set are part of the expectation: an extra
        // foreign key or index found on disk also counts as a mismatch.
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        final TableInfo _existingAccounts = TableInfo.read(db, "accounts");
        if (!_infoAccounts.equals(_existingAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts(com.prirero.android.domain.db.dto.DBAccount).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        final Map<String, TableInfo.Column> _columnsResponses = new HashMap<String, TableInfo.Column>(4);
        // The positions 1 and 2 mirror PRIMARY KEY(`endPoint`, `appEIDPID`). Swapping them would
        // describe a different key order and fail validation.
        _columnsResponses.put("endPoint", new TableInfo.Column("endPoint", "TEXT", true, 1, null, 1));
        _columnsResponses.put("appEIDPID", new TableInfo.Column("appEIDPID", "TEXT", true, 2, null, 1));
        _columnsResponses.put("paramsHash", new TableInfo.Column("paramsHash", "INTEGER", true, 0, null, 1));
        _columnsResponses.put("responseJson", new TableInfo.Column("responseJson", "TEXT", false, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysResponses = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesResponses = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, indexed columns and per-column orders. It must
        // match index_responses_appEIDPID as created, which is not unique.
        _indicesResponses.add(new TableInfo.Index("index_responses_appEIDPID", false, Arrays.asList("appEIDPID"), Arrays.asList("")));
        final TableInfo _infoResponses = new TableInfo("responses", _columnsResponses, _foreignKeysResponses, _indicesResponses);
        final TableInfo _existingResponses = TableInfo.read(db, "responses");
        if (!_infoResponses.equals(_existingResponses)) {
          return new RoomOpenHelper.ValidationResult(false, "responses(com.prirero.android.domain.db.dto.DBCachedResponse).\n"
                  + " Expected:\n" + _infoResponses + "\n"
                  + " Found:\n" + _existingResponses);
        }
        // The events table has 42 columns. Each map key must be unique, because a repeated key
        // replaces the earlier column and leaves the expected table one column short.
        final Map<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(42);
        _columnsEvents.put("", new TableInfo.Column("", "TEXT", true, 0, null, 1));
        _columnsEvents.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, 1));
        _columnsEvents.put("appEIDPID", new TableInfo.Column("appEIDPID", "TEXT", true, 1, null, 1));
        _columnsEvents.put("actCode", new TableInfo.Column("actCode", "TEXT", true, 0, null, 1));
        _columnsEvents.put("authKey", new TableInfo.Column("authKey", "TEXT", true, 0, null, 1));
        _columnsEvents.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, 1));
        _columnsEvents.put("isActivating", new TableInfo.Column("isActivating", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("isInvitation", new TableInfo.Column("isInvitation", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("isTestEvent", new TableInfo.Column("isTestEvent", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("languages", new TableInfo.Column("languages", "TEXT", true, 0, null, 1));
        _columnsEvents.put("mixPanelPID", new TableInfo.Column("mixPanelPID", "TEXT", true, 0, null, 1));
        _columnsEvents.put("activationUUID", new TableInfo.Column("activationUUID", "TEXT", true, 0, null, 1));
        _columnsEvents.put("privateKey", new TableInfo.Column("privateKey", "TEXT", true, 0, null, 1));
        _columnsEvents.put("manifest", new TableInfo.Column("manifest", "TEXT", true, 0, null, 1));
        _columnsEvents.put("nodeUrl", new TableInfo.Column("nodeUrl", "TEXT", true, 0, null, 1));
        _columnsEvents.put("parentEvent", new TableInfo.Column("parentEvent", "TEXT", true, 0, null, 1));
        _columnsEvents.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        _columnsEvents.put("eventDescription", new TableInfo.Column("eventDescription", "TEXT", true, 0, null, 1));
        _columnsEvents.put("eventSettings", new TableInfo.Column("eventSettings", "TEXT", true, 0, null, 1));
        _columnsEvents.put("eventConfig", new TableInfo.Column("eventConfig", "TEXT", true, 0, null, 1));
        _columnsEvents.put("eventActions", new TableInfo.Column("eventActions", "TEXT", true, 0, null, 1));
        // The key and name for this column are not literals. Each comes from its own decodeString
        // call on two ints, giving up to four chars. With getKeyRepeatDelay() below 65536 the
        // shift yields 0 and the length is 4.
        int firstKeyLength = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int[] firstKeyData = {120272010, 451805575};
        Object[] firstKeyOut = new Object[1];
        decodeString(firstKeyLength, firstKeyData, firstKeyOut);
        // interning makes equal decoded strings share the canonical String instance, the same one
        // as the literals used elsewhere.
        String firstKey = ((String) firstKeyOut[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the elapsed CPU time is 1 when it is positive, so the length is 5 - 1 = 4,
        // the same as the key's length above.
        int firstNameLength = 5 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int[] firstNameData = {120272010, 451805575};
        Object[] firstNameOut = new Object[1];
        decodeString(firstNameLength, firstNameData, firstNameOut);
        String firstName = ((String) firstNameOut[0]).intern();
        // Only one Column is registered for both decoded strings. The map key is used for lookup
        // and the Column's own name is what gets compared.
        _columnsEvents.put(firstKey, new TableInfo.Column(firstName, "TEXT", true, 0, null, 1));
        _columnsEvents.put("analyticsEndpoint", new TableInfo.Column("analyticsEndpoint", "TEXT", true, 0, null, 1));
        int secondKeyLength = 5 - (android.os.Process.myPid() >> 22);
        int[] secondKeyData = {};
        Object[] secondKeyOut = new Object[1];
        decodeString(secondKeyLength, secondKeyData, secondKeyOut);
        String secondKey = ((String) secondKeyOut[0]).intern();
        float pointLength = PointF.length(0.0F, 0.0F);
        int secondNameLength = 5 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int[] secondNameData = {};
        Object[] secondNameOut = new Object[1];
        decodeString(secondNameLength, secondNameData, secondNameOut);
        String secondName = ((String) secondNameOut[0]).intern();
        _columnsEvents.put(secondKey, new TableInfo.Column(secondName, "TEXT", true, 0, null, 1));
        _columnsEvents.put("allNavs", new TableInfo.Column("allNavs", "TEXT", true, 0, null, 1));
        _columnsEvents.put("menuItems", new TableInfo.Column("menuItems", "TEXT", true, 0, null, 1));
        _columnsEvents.put("bottomBarItems", new TableInfo.Column("bottomBarItems", "TEXT", true, 0, null, 1));
        _columnsEvents.put("offlineBannerUrl", new TableInfo.Column("offlineBannerUrl", "TEXT", true, 0, null, 1));
        _columnsEvents.put("offlineAgenda", new TableInfo.Column("offlineAgenda", "TEXT", true, 0, null, 1));
        _columnsEvents.put("lastOfflineRefreshMillis", new TableInfo.Column("lastOfflineRefreshMillis", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("dynamicExtensions", new TableInfo.Column("dynamicExtensions", "TEXT", true, 0, null, 1));
        int thirdKeyLength = (android.os.Process.myTid() >> 22) + 6;
        int[] thirdKeyData = {};
        Object[] thirdKeyOut = new Object[1];
        decodeString(thirdKeyLength, thirdKeyData, thirdKeyOut);
        String thirdKey = ((String) thirdKeyOut[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int thirdNameLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
        int[] thirdNameData = {};
        Object[] thirdNameOut = new Object[1];
        decodeString(thirdNameLength, thirdNameData, thirdNameOut);
        String thirdName = ((String) thirdNameOut[0]).intern();
        _columnsEvents.put(thirdKey, new TableInfo.Column(thirdName, "TEXT", true, 0, null, 1));
        _columnsEvents.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        _columnsEvents.put("timeZoneName", new TableInfo.Column("timeZoneName", "TEXT", true, 0, null, 1));
        _columnsEvents.put("stage", new TableInfo.Column("stage", "TEXT", true, 0, null, 1));
        _columnsEvents.put("activeEvent", new TableInfo.Column("activeEvent", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("isActivationStoryboardChecked", new TableInfo.Column("isActivationStoryboardChecked", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("", new TableInfo.Column("", "TEXT", true, 0, null, 1));
        _columnsEvents.put("anonymizedPid", new TableInfo.Column("anonymizedPid", "TEXT", true, 0, null, 1));
        _columnsEvents.put("lastParticipantsSync", new TableInfo.Column("lastParticipantsSync", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("whiteLabelDomain", new TableInfo.Column("whiteLabelDomain", "TEXT", true, 0, null, 1));
        float minVolume = AudioTrack.getMinVolume();
        int fourthKeyLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8;
        int[] fourthKeyData = {};
        Object[] fourthKeyOut = new Object[1];
        decodeString(fourthKeyLength, fourthKeyData, fourthKeyOut);
        String fourthKey = ((String) fourthKeyOut[0]).intern();
        int fourthNameLength = 8 - (KeyEvent.getMaxKeyCode() >> 16);
        int[] fourthNameData = {};
        Object[] fourthNameOut = new Object[1];
        decodeString(fourthNameLength, fourthNameData, fourthNameOut);
        String fourthName = ((String) fourthNameOut[0]).intern();
        _columnsEvents.put(fourthKey, new TableInfo.Column(fourthName, "TEXT", true, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        // Room's events table carries no foreign keys and no indexes of its own; the reference
        // from event_locks is checked on that table.
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.prirero.android.domain.data.model.PrireRoEvent).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final Map<String, TableInfo.Column> _columnsEventLocks = new HashMap<String, TableInfo.Column>(5);
        _columnsEventLocks.put("", new TableInfo.Column("", "INTEGER", true, 1, null, 1));
        _columnsEventLocks.put("appEIDPID", new TableInfo.Column("appEIDPID", "TEXT", true, 0, null, 1));
        _columnsEventLocks.put("areBiometricsEnabled", new TableInfo.Column("areBiometricsEnabled", "INTEGER", true, 0, null, 1));
        _columnsEventLocks.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, 1));
        _columnsEventLocks.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysEventLocks = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. They mirror ON DELETE CASCADE and ON UPDATE NO ACTION in
        // the event_locks definition.
        _foreignKeysEventLocks.add(new TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("appEIDPID"), Arrays.asList("appEIDPID")));
        final Set<TableInfo.Index> _indicesEventLocks = new HashSet<TableInfo.Index>(1);
        // Matches index_event_locks_appEIDPID, which covers the foreign-key column so that
        // cascades from events can find lock rows by index.
        _indicesEventLocks.add(new TableInfo.Index("index_event_locks_appEIDPID", false, Arrays.asList("appEIDPID"), Arrays.asList("")));
        final TableInfo _infoEventLocks = new TableInfo("event_locks", _columnsEventLocks, _foreignKeysEventLocks, _indicesEventLocks);
        final TableInfo _existingEventLocks = TableInfo.read(db, "event_locks");
        if (!_infoEventLocks.equals(_existingEventLocks)) {
          return new RoomOpenHelper.ValidationResult(false, "event_locks(com.prirero.android.domain.db.dto.DBEventLock).\n"
                  + " Expected:\n" + _infoEventLocks + "\n"
                  + " Found:\n" + _existingEventLocks);
        }
        final Map<String, TableInfo.Column> _columnsAnalyticsEvents = new HashMap<String, TableInfo.Column>(2);
        _columnsAnalyticsEvents.put("appEidPid", new TableInfo.Column("appEidPid", "TEXT", true, 1, null, 1));
        _columnsAnalyticsEvents.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysAnalyticsEvents = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAnalyticsEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsEvents = new TableInfo("analytics_events", _columnsAnalyticsEvents, _foreignKeysAnalyticsEvents, _indicesAnalyticsEvents);
        final TableInfo _existingAnalyticsEvents = TableInfo.read(db, "analytics_events");
        if (!_infoAnalyticsEvents.equals(_existingAnalyticsEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics_events(com.prirero.android.domain.db.dto.DBPendingAnalyticsEvents).\n"
                  + " Expected:\n" + _infoAnalyticsEvents + "\n"
                  + " Found:\n" + _existingAnalyticsEvents);
        }
        final Map<String, TableInfo.Column> _columnsBlockedUsers = new HashMap<String, TableInfo.Column>(2);
        // appEidPid takes position 1 and pid position 2, following PRIMARY KEY(`appEidPid`,
        // `pid`).
        _columnsBlockedUsers.put("appEidPid", new TableInfo.Column("appEidPid", "TEXT", true, 1, null, 1));
        _columnsBlockedUsers.put("pid", new TableInfo.Column("pid", "TEXT", true, 2, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysBlockedUsers = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBlockedUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockedUsers = new TableInfo("blocked_users", _columnsBlockedUsers, _foreignKeysBlockedUsers, _indicesBlockedUsers);
        final TableInfo _existingBlockedUsers = TableInfo.read(db, "blocked_users");
        if (!_infoBlockedUsers.equals(_existingBlockedUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "blocked_users(com.prirero.android.domain.db.dto.DBBlockedUser).\n"
                  + " Expected:\n" + _infoBlockedUsers + "\n"
                  + " Found:\n" + _existingBlockedUsers);
        }
        final Map<String, TableInfo.Column> _columnsContentUuids = new HashMap<String, TableInfo.Column>(2);
        _columnsContentUuids.put("appEidPid", new TableInfo.Column("appEidPid", "TEXT", true, 1, null, 1));
        _columnsContentUuids.put("", new TableInfo.Column("", "TEXT", true, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysContentUuids = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesContentUuids = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentUuids = new TableInfo("", _columnsContentUuids, _foreignKeysContentUuids, _indicesContentUuids);
        final TableInfo _existingContentUuids = TableInfo.read(db, "");
        if (!_infoContentUuids.equals(_existingContentUuids)) {
          final RoomOpenHelper.ValidationResult _result = new RoomOpenHelper.ValidationResult(false, "content_uuids(com.prirero.android.domain.db.dto.DBContentUuids).\n"
                  + " Expected:\n" + _infoContentUuids + "\n"
                  + " Found:\n" + _existingContentUuids);
          int exitStep = branchSeed + 71;
          branchState = exitStep % 128;
          if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
          }
          return _result;
        }
        final Map<String, TableInfo.Column> _columnsEventParticipants = new HashMap<String, TableInfo.Column>(5);
        _columnsEventParticipants.put("", new TableInfo.Column("", "TEXT", true, 2, null, 1));
        _columnsEventParticipants.put("", new TableInfo.Column("", "TEXT", true, 0, null, 1));
        _columnsEventParticipants.put("doc", new TableInfo.Column("doc", "TEXT", true, 0, null, 1));
        _columnsEventParticipants.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        // appEidPid is position 1 because PRIMARY KEY(`appEidPid`, `paxId`) lists it first, even
        // though its column is declared last.
        _columnsEventParticipants.put("appEidPid", new TableInfo.Column("appEidPid", "TEXT", true, 1, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysEventParticipants = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEventParticipants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventParticipants = new TableInfo("event_participants", _columnsEventParticipants, _foreignKeysEventParticipants, _indicesEventParticipants);
        final TableInfo _existingEventParticipants = TableInfo.read(db, "event_participants");
        if (!_infoEventParticipants.equals(_existingEventParticipants)) {
          final RoomOpenHelper.ValidationResult _result = new RoomOpenHelper.ValidationResult(false, "event_participants(com.prirero.android.attendancescanner.db.EventParticipant).\n"
                  + " Expected:\n" + _infoEventParticipants + "\n"
                  + " Found:\n" + _existingEventParticipants);
          int exitStep = branchState + 97;
          branchSeed = exitStep % 128;
          if (exitStep % 2 == 0) {
            throw null;
          }
          return _result;
        }
        // Reached only when all tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @SuppressWarnings("deprecation")
      private static void decodeBytes(byte seed, short shift, byte offset, Object[] out) {
        int scaled = shift * 3;
        int value = 103 - offset;
        int keyIndex = 3 - seed * 3;
        byte[] key = keyBytes;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (key == null) {
          position = 0;
          value = keyIndex + -value;
        } else {
          position = 0;
        }
        while (true) {
          keyIndex++;
          bytes[position] = (byte) value;
          if (position == last) {
            // The deprecated String(byte[], int) constructor puts the given high byte, 0 here,
            // above each input byte, so every char falls in the range 0 to 255. This is why
            // deprecation warnings are suppressed on the method.
            out[0] = new String(bytes, 0);
            return;
          }
          position++;
          value += -key[keyIndex];
        }
      }
    }, "", "");
    // The SQLite configuration takes the context and file name from Room's configuration and
    // installs the RoomOpenHelper as the callback, so opening the returned helper triggers the
    // delegate methods above.
    final Context _context = config.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory set on the Room builder decides the concrete helper. A null name from the
    // configuration gives an in-memory database under the SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"accounts","responses","events","event_locks","analytics_events","blocked_users","","event_participants"});
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring checks to commit lets the tables be emptied in any order without a foreign-key
        // error in mid-run.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `accounts`");
      _db.execSQL("DELETE FROM `responses`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `event_locks`");
      _db.execSQL("DELETE FROM `analytics_events`");
      _db.execSQL("DELETE FROM `blocked_users`");
      _db.execSQL("DELETE FROM `content_uuids`");
      _db.execSQL("DELETE FROM `event_participants`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes the deleted pages back to the main file. VACUUM then shrinks
      // it, but only when no enclosing transaction is open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PrireRoDao.class, PrireRoDaoImpl.getRequiredClasses());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are supplied; upgrades rely on migrations given to the builder, if any.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final PrireRoDao dao() {
    if (_prireRoDao != null) {
      return _prireRoDao;
    } else {
      synchronized(this) {
        if(_prireRoDao == null) {
          _prireRoDao = new PrireRoDaoImpl(this);
        }
        return _prireRoDao;
      }
    }
  }
}
