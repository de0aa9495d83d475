/*
 * Covers the record stores behind the best score and coin total. A read of a missing store seeds
 * it with its default, so a later write succeeds, and an emptied store is seeded again on its next
 * read.
 */
package in.veltafen.jpride.store;

import static org.junit.Assert.assertEquals;

import in.veltafen.jpride.Host;
import in.veltafen.jpride.common.Config;

import org.junit.BeforeClass;
import org.junit.Test;

public class RMSDataTest {

    @BeforeClass
    public static void startHost() {
        Host.start();
    }

    @Test
    public void bestScoreAndTotalCoinsAreReadBackFromTheirStores() {
        // Reads first so both stores exist before they are written.
        RMSData.getScore();
        RMSData.getClassicGameTotalCoins();
        RMSData.setScore(4321);
        RMSData.setClassicGameTotalCoins(2500);
        assertEquals(4321, RMSData.getScore());
        assertEquals(2500, RMSData.getClassicGameTotalCoins());
    }

    @Test
    public void aNewStoreIsSeededWithItsDefaultSoItCanBeWritten() {
        String coins = Config.appName + "NEW_COINS";
        String score = Config.appName + "NEW_SCORE";
        // A missing store reads back the default passed in (7 here), and the zero variant reads
        // back 0.
        assertEquals(7, RMSData.readRecRecords(coins, 1, 7));
        assertEquals(0, RMSData.readRecRecordsOrZero(score, 1));
        // These writes land in the records that the reads above created.
        RMSData.updateRecRecords(coins, 1, 9);
        RMSData.updateRecRecords(score, 1, 11);
        assertEquals(9, RMSData.readRecRecords(coins, 1, 7));
        assertEquals(11, RMSData.readRecRecordsOrZero(score, 1));

        // Emptied, a store is seeded and written again.
        RMSData.openRecStore(coins);
        // Deletes the records of the store just opened, then closes it before the next read.
        RMSData.deleteRecRecords();
        RMSData.closeRecStore();
        // The empty store is seeded with the default again, so the next write reads back as 13.
        assertEquals(7, RMSData.readRecRecords(coins, 1, 7));
        RMSData.updateRecRecords(coins, 1, 13);
        assertEquals(13, RMSData.readRecRecords(coins, 1, 7));
    }
}
