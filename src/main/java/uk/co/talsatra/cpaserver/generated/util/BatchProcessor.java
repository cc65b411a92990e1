package uk.co.talsatra.cpaserver.generated.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.slf4j.Logger;

import uk.co.talsatra.cpaserver.generated.ConnectionProfile;
import uk.co.talsatra.cpaserver.generated.Manager;
import uk.co.talsatra.util.ThroughputManager;

/**
 * Makes it easy to batch-process entries of an SQL result set. The developer can use this class
 * to process all entries of a table in batch. Overridable methods allow you to programmatically
 * handle the flow and read what has been processed, where to go next, etc.
 */
public abstract class BatchProcessor<T> {

    private int batchSize;
    private Logger log;
    private String processName;

    private ThroughputManager throughputManager;

    /**
     * Volatile so that a shutdown() call from another thread is seen by the running loop.
     */
    private volatile boolean shutdown = false;

    /**
     * Constructs how to process
     * @param processName name of the process that uses this BatchProcessor
     * @param batchSize The size of each batch, e.g. the number of records to be selected from the database in one query
     * @param log use the Logger of the calling class
     * @param throughputPerSec the maximum number of operations to be allowed each second
     */
    public BatchProcessor(String processName, int batchSize, Logger log, int throughputPerSec) {
        this.batchSize = batchSize;
        this.log = log;
        this.processName = processName;
        this.throughputManager = new ThroughputManager(throughputPerSec);

        // The ORDER BY is required because each batch continues from the previous batch's last
        // entry with a LIMIT. Without a stable order, rows could repeat or be skipped.
        // getSelectQuery runs here, before subclass constructors, so it must not rely on subclass
        // fields.
        if (getSelectQuery() == null || getSelectQuery().toLowerCase().indexOf("order by") == -1) {
            throw new IllegalArgumentException("Invalid select query. The select query MUST contain an ORDER BY clause: " + getSelectQuery());
        }
    }

    /**
     * The count query must return at least one row, and column 1 is read as an int. An empty
     * result throws IllegalArgumentException.
     */
    private int getTotalCount() throws SQLException {
        ConnectionProfile cp = null;
        try {
            ArrayList<Object> parameters = new ArrayList<Object>();
            prepareQueryParametersForCountQuery(parameters);
            cp = Manager.getInstance().executeQueryByPreparedStatement(getCountQuery(), parameters.toArray());
            if (!cp.getResultSet().next()) {
                throw new IllegalArgumentException("Count query did not return any row: " + getCountQuery());
            }
            return cp.getResultSet().getInt(1);
        } finally {
            Manager.getInstance().close(cp);
        }
    }

    private ArrayList<T> getNextBatch(T lastEntry) throws SQLException {
        ArrayList<T> retVal = new ArrayList<T>();

        // Prepare query parameters
        ArrayList<Object> parameters = new ArrayList<Object>();
        prepareQueryParametersForSelectQuery(lastEntry, parameters);
        // The batch size is added after the subclass parameters because the " LIMIT ?" placeholder
        // comes last.
        parameters.add(new Integer(batchSize));

        // Execute query
        ConnectionProfile cp = null;
        try {
            // The select query must end where " LIMIT ?" can be appended, so it must not carry its
            // own LIMIT.
            cp = Manager.getInstance().executeQueryByPreparedStatement(getSelectQuery() + " LIMIT ?", parameters.toArray());
            while (cp.getResultSet().next()) {
                retVal.add(decodeRow(cp.getResultSet()));
            }
            // Warn user if the last entry of this batch matches the last entry of the previous batch
            if (retVal.size() > 0 && retVal.get(retVal.size() - 1).equals(lastEntry)) {
                log.warn("The select query (probably) returned same entries for multiple batches. Make sure the query is correct. Last entry of previous and new batch match: {},  Query: {}", lastEntry.toString(), getSelectQuery());
            }
            return retVal;
        } finally {
            Manager.getInstance().close(cp);
        }
    }

    /**
     * Runs init, reads the starting entry and total, then fetches batches until one is empty or
     * shutdown is set. Any Throwable is logged and ends the run without onComplete or onShutdown.
     */
    public void startBatchProcess() {
        try {
            log.info("Going to start batch process: {}", processName);
            init();
            T lastEntry = initLastEntry();

            // The total is counted once, so the remaining figure is only an estimate. It goes
            // negative if rows are added during the run.
            int totalEntries = getTotalCount();
            int totalEntriesProcessed = 0;
            int remainingEntries = totalEntries;

            while (true) {
                log.info("{}: Remaining entries={}/{}", new Object[] {processName, remainingEntries, totalEntries});

                if (shutdown) {
                    log.info("{}: Process shut down. Total number of entries processed successfully={}/{}",
                            new Object[] {processName, totalEntriesProcessed, totalEntries});
                    // This persists the last entry handed to processEntry, so a resume starts
                    // right after it.
                    persistLastEntry(lastEntry);
                    onShutdown();
                    break;
                }

                ArrayList<T> batch = getNextBatch(lastEntry);
                if (batch == null || batch.size() == 0) {
                    log.info("{}: Process finished successfully. Total number of entries processed={}", processName, totalEntriesProcessed);
                    onComplete();
                    break;
                }

                // The batch's final entry is recorded before any of the batch is processed. A
                // crash mid-batch therefore resumes after this whole batch.
                persistLastEntry(batch.get(batch.size() - 1));

                for (T entry : batch) {
                    try {
                        if (shutdown) {
                            break;
                        }

                        totalEntriesProcessed ++;
                        remainingEntries --;

                        // This is set before processEntry, so an entry that throws still counts as
                        // done and is not retried.
                        lastEntry = entry;
                        processEntry(entry);
                    } catch (Exception e) {
                        log.error(e.toString(), e);
                        Thread.sleep(100L);
                    }
                }
            }
        } catch (Throwable e) {
            log.error(e.toString(), e);
        }
    }

    /**
     * @return the {@link ThroughputManager} used to determine how fast this process runs
     */
    protected ThroughputManager getThroughputManager() {
        return throughputManager;
    }

    /**
     * Calls {@link ThroughputManager#sleepToMatchThroughput(String)} on the {@link #throughputManager}
     * @param messageText text to be displayed in the log if the method sleeps
     */
    protected void sleepToMatchThroughput(String messageText) {
        // Throttling applies only where subclasses call this.
        throughputManager.sleepToMatchThroughput(messageText);
    }

    /**
     * Shuts this process down as soon as possible.
     */
    public void shutdown() {
        shutdown = true;
    }

    protected abstract void init();
    protected abstract T initLastEntry();
    protected abstract void persistLastEntry(T lastEntry);

    protected abstract void onComplete();
    protected abstract void onShutdown();

    protected abstract void processEntry(T entry) throws Exception;

    protected abstract T decodeRow(ResultSet resultSet) throws SQLException;

    protected abstract String getSelectQuery();
    /**
     * Fill in the select placeholders in order. The LIMIT value is added after them.
     */
    protected abstract void prepareQueryParametersForSelectQuery(T lastEntry, ArrayList<Object> parameters);

    protected abstract String getCountQuery();
    protected abstract void prepareQueryParametersForCountQuery(ArrayList<Object> parameters);
}
