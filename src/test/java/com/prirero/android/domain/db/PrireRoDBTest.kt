/*
 * Exercises the app's Room database under Robolectric. Three tests write rows through the DAO and
 * read them back. One test upgrades a hand-built version-1 file with every migration and compares
 * its tables with a freshly built database. One test checks that a builder callback hears onCreate
 * only once per database file. open() and the callback test's builder share one file name and
 * record each instance in db, so the @After method can close the last one and a reopen within a
 * test finds the rows already written.
 */
package com.prirero.android.domain.db

import androidx.room.RoomDatabase
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.DatabaseBuilders
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBBlockedUser
import com.prirero.android.domain.db.dto.DBCachedResponse
import com.prirero.android.domain.db.dto.DBContentUuids
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies the Android context, so SQLite files can be created and reopened on the
 * JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrireRoDBTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The chain runs in version order, from 1 to 11; the upgrade test applies them in exactly this
     * array order, so a new migration has to be appended at the end.
     */
    private val migrations = with(PrireRoDB) {
        arrayOf(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6,
            migration6To7, migration7To8, migration8To9, migration9To10, migration10To11)
    }
    /**
     * Only the most recent instance is kept, so a test that reopens must close the earlier one
     * itself before it calls open() again.
     */
    private var db: PrireRoDB? = null

    /**
     * allowMainThreadQueries lets the DAO and openHelper calls run on the test thread; the
     * migrations are registered even though a new file is created straight at the current version.
     */
    private fun open(): PrireRoDB = DatabaseBuilders.databaseBuilder(context, PrireRoDB::class.java, "PrireRoDb")
        .addMigrations(*migrations)
        .allowMainThreadQueries()
        .build().also { db = it }

    @After
    fun close() {
        db?.close()
    }

    @Test
    fun storesAnInstalledEventAndReadsItBack() = runBlocking {
        val dao = open().dao()
        // languages and i18n are a list and a map, so reading them back checks that they survive
        // being stored in single columns; activeEvent true is what makes getActiveEvent find this
        // row.
        dao.insertDBEvent(event("demo", "p1").copy(activeEvent = true, languages = listOf("en"), i18n = mapOf("hello" to "Hello")))
        val active = dao.getActiveEvent()!!
        // event() builds appEIDPID as "$eid-$pid", so "demo" and "p1" give "demo-p1".
        assertEquals("demo-p1", active.appEIDPID)
        assertEquals(listOf("en"), active.languages)
        assertEquals("Hello", active.i18n!!["hello"])
        assertEquals(1, dao.getEventsCount())
        // Content UUIDs are stored under the same appEIDPID key as the event they belong to.
        dao.insertContentUUIDs(DBContentUuids("demo-p1", mapOf("MENU_UPDATE" to "u1")))
        assertEquals("u1", dao.getContentUUIDsFor("demo-p1")!!.uuids["MENU_UPDATE"])
        // Reopening finds the same file and schema.
        db!!.close()
        // A count of exactly one shows that the row outlived the closed instance and was not
        // written twice.
        assertEquals(1, open().dao().getEvents().size)
    }

    @Test
    fun cachedResponseIsKeyedByItsParams() = runBlocking {
        val dao = open().dao()
        // The constructor takes endpoint, appEIDPID and params hash in that order, while
        // getResponse takes endpoint, hash and then appEIDPID.
        dao.insertDBCachedResponse(DBCachedResponse("nav/home", "demo-p1", 7, "{}"))
        assertEquals("{}", dao.getResponse("nav/home", 7, "demo-p1")!!.responseJson)
        // The same endpoint and event with hash 8 instead of 7 finds nothing, so the params hash
        // is part of the match.
        assertNull(dao.getResponse("nav/home", 8, "demo-p1"))
    }

    @Test
    fun unblockingRemovesOnlyThatUser() = runBlocking {
        val dao = open().dao()
        dao.insertBlockedUser(DBBlockedUser("demo-p1", "a"))
        dao.insertBlockedUser(DBBlockedUser("demo-p1", "b"))
        // The delete names both the event and the user, so "b" under the same event is kept.
        dao.deleteBlockedUserFor("demo-p1", "a")
        // first() takes the flow's current value, read after the delete has run.
        assertEquals(listOf("b"), dao.getBlockedUsersFlow("demo-p1").first())
    }

    @Test
    fun migrationsBringAVersion1DatabaseToTheCurrentSchema() {
        // A separate file named "old" is created at version 1, and the lambda runs only while that
        // file is first created; asking for writableDatabase is what triggers the creation.
        val old = helper("old", 1) { db ->
            db.execSQL("CREATE TABLE `accounts` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `branding` TEXT, `endpoint` TEXT, `credentials` TEXT NOT NULL, `expired` INTEGER NOT NULL, `identifier` TEXT, `lastInvitationRefresh` TEXT, `maxRefreshDelay` INTEGER NOT NULL, `metaData` TEXT, `token` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `responses` (`endPoint` TEXT NOT NULL, `appEIDPID` TEXT NOT NULL, `paramsHash` INTEGER NOT NULL, `responseJson` TEXT, PRIMARY KEY(`endPoint`, `appEIDPID`))")
            db.execSQL("CREATE INDEX `index_responses_appEIDPID` ON `responses` (`appEIDPID`)")
            db.execSQL("CREATE TABLE `events` (`eid` TEXT NOT NULL, `pid` TEXT NOT NULL, `appEIDPID` TEXT NOT NULL, `actCode` TEXT NOT NULL, `authKey` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `isActivating` INTEGER NOT NULL, `isInvitation` INTEGER NOT NULL, `isTestEvent` INTEGER NOT NULL, `languages` TEXT NOT NULL, `mixPanelPID` TEXT NOT NULL, `activationUUID` TEXT NOT NULL, `privateKey` TEXT NOT NULL, `manifest` TEXT NOT NULL, `nodeUrl` TEXT NOT NULL, `parentEvent` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `eventDescription` TEXT NOT NULL, `eventSettings` TEXT NOT NULL, `eventConfig` TEXT NOT NULL, `eventActions` TEXT NOT NULL, `i18n` TEXT NOT NULL, `analyticsEndpoint` TEXT NOT NULL, `theme` TEXT NOT NULL, `allNavs` TEXT NOT NULL, `menuItems` TEXT NOT NULL, `bottomBarItems` TEXT NOT NULL, `offlineBannerUrl` TEXT NOT NULL, `offlineAgenda` TEXT NOT NULL, `lastOfflineRefreshMillis` INTEGER NOT NULL, `dynamicExtensions` TEXT NOT NULL, `config` TEXT NOT NULL, `user` TEXT NOT NULL, `timeZoneName` TEXT NOT NULL, `stage` TEXT NOT NULL, `activeEvent` INTEGER NOT NULL, `isActivationStoryboardChecked` INTEGER NOT NULL, PRIMARY KEY(`appEIDPID`))")
        }.writableDatabase
        // The migrations run straight on the raw database, outside Room's version bookkeeping, so
        // each one must accept exactly what the one before it produced.
        migrations.forEach { it.migrate(old) }
        // A database that Room builds at the current version serves as the reference schema.
        val current = open().openHelper.writableDatabase
        // Several of these tables do not exist in version 1, so the migrations have to create
        // them; only column names and foreign keys are compared, not column types or indices.
        for (table in listOf("accounts", "responses", "events", "event_locks", "analytics_events", "blocked_users", "content_uuids", "event_participants")) {
            val a = TableInfo.read(old, table)
            val b = TableInfo.read(current, table)
            // The current schema is the expected value and the migrated one is the actual, with
            // the table name as the message.
            assertEquals(table, b.columns.keys, a.columns.keys)
            assertEquals(table, b.foreignKeys, a.foreignKeys)
        }
    }

    @Test
    fun callbacksOnTheBuilderHearTheDatabaseCreatedOnlyTheFirstTime() {
        var created = 0
        val callback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) { created++ }
        }
        // This builder registers no migrations, only the counting callback, and stores its
        // instance in db so that close() can release it.
        fun openWithCallback() = DatabaseBuilders.databaseBuilder(context, PrireRoDB::class.java, "PrireRoDb")
            .addCallback(callback).allowMainThreadQueries().build().also { db = it }.openHelper.writableDatabase
        // writableDatabase forces the file to open, which is when Room fires onCreate for a new
        // file; the count of 1 therefore requires that no such file exists at the start of the
        // test.
        openWithCallback()
        assertEquals(1, created)
        db!!.close()
        // The second open finds the existing file at the current version, so onCreate is not fired
        // again and the count stays at 1.
        openWithCallback()
        assertEquals(1, created)
    }

    /** An installed event as activation stores it: every text column of the events table is set. */
    private fun event(eid: String, pid: String) = PrireRoEvent(eid, pid, "$eid-$pid", "CODE", "key", "", mixPanelPID = "",
        activationUUID = "", privateKey = "", nodeUrl = "http://127.0.0.1", parentEvent = "", categoryId = "",
        analyticsEndpoint = "", offlineBannerUrl = "", timeZoneName = "UTC", stage = "live", anonymizedPid = "",
        whiteLabelDomain = "")

    /**
     * A plain SQLite open helper outside Room: version goes to the callback, create runs only on
     * first creation, and onUpgrade does nothing because the test applies the migrations by hand.
     */
    private fun helper(name: String, version: Int, create: (SupportSQLiteDatabase) -> Unit): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
                .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                    override fun onCreate(db: SupportSQLiteDatabase) = create(db)
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )
}
