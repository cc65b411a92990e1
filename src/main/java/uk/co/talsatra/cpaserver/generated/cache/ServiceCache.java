package uk.co.talsatra.cpaserver.generated.cache;

import java.util.HashMap;

import uk.co.talsatra.cpaserver.generated.ServiceBean;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;
import uk.co.talsatra.cpaserver.manager.ServiceManagerImpl;

/**
 * Provides an individual cache for each bean allowing them to be added, 
 * updated, fetched from and checked for existence.
 * <p>
 * This class is created using a <b>Singleton</b> pattern.
 * </p>
 *
 */
public final class ServiceCache {

    /**
     * Created when the class loads, so getInstance needs no locking and every caller shares one
     * list and one map.
     */
    private static ServiceCache instance = new ServiceCache();
    
    private int maxCacheSize = 80;

    /**
     * Only ever incremented. A recycled node keeps the count, so lowering the limit stops growth
     * but never shrinks the list.
     */
    private int currentCacheSize = 0;

    /**
     * Every node in the list has exactly one entry here, keyed by its bean's id.
     */
    private HashMap<Integer, LinkedList> cache =
            new HashMap<Integer, LinkedList>();

    private LinkedList mru;
    private LinkedList lru;

    /**
     * Guards the map, the list and the size together.
     */
    private Object updateLock = new Object();

    /**
     * Private constructor.
     */
    private ServiceCache() {
    }

    /**
     * Update the maximum size of the cache.
     * 
     * @param maxCacheSize
     *            The new maximum size of the cache.
     */
    public void updateMaxCacheSize(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    /**
     * Get the instance of the cache.
     * 
     * @return The cache instance.
     */
    public static ServiceCache getInstance() {
        return instance;
    }

    /**
     * Adds a bean to the cache.
     * <p>
     * If the cache is empty then that bean will become the mru and lru for this
     * cache.
     * </p>
     * <p>
     * If the cache is full then the lru will be removed and the bean will be
     * added as the mru for this cache.
     * </p>
     * <p>
     * If the cache is not full then the bean will be added as the most recently
     * used bean for this cache and the size of the cache will be increased.
     * </p>
     * 
     * @param bean
     *            The bean to add to the cache.
     */
    public void addService(ServiceBean bean) {
        synchronized (this.updateLock) {
            Integer id = bean.getServiceId();
            // An id already present keeps its cached bean. The passed bean is discarded and the
            // entry only moves to the head.
            if (null == this.cache.get(id)) {
                LinkedList newLink;
                if (0 == this.currentCacheSize) {
                    this.lru = new LinkedList();
                    this.mru = this.lru;
                    this.mru.bean = bean;
                    this.currentCacheSize++;
                } else {
                    // The tail is recycled only when it has a previous node to become the new
                    // tail. With a single entry, a second node is allocated even if the limit is 1
                    // or less.
                    if (this.maxCacheSize <= this.currentCacheSize
                            && null != this.lru.previous) {
                        // Example: with a limit of 80 and 80 entries, the tail node is unlinked
                        // and relinked as head for the new bean, so the size stays 80.
                        newLink = this.lru;
                        this.lru = this.lru.previous;
                        // This must run before the node's bean is overwritten below, because the
                        // evicted id is read from it.
                        this.cache.remove(newLink.bean.getServiceId());
                        this.lru.next = null;
                    } else {
                        newLink = new LinkedList();
                        this.currentCacheSize++;
                    }
                    newLink.bean = bean;
                    newLink.next = this.mru;
                    newLink.previous = null;
                    this.mru.previous = newLink;
                    this.mru = newLink;
                }
                this.cache.put(id, this.mru);
            } else {
                // fetchService takes updateLock again. Java monitors are reentrant, so this does
                // not block.
                fetchService(id);
            }
        }
    }

    /**
     * Retrieves a bean from the cache and bring it to the front (mru position).
     * <p>
     * It searches for the bean to be fetched in the cache. If the bean is not
     * found in the cache then the bean is retrieved from the back end data
     * source and added to the cache. It is returned as a ServiceBean object.
     * </p>
     * <p>
     * If the bean is found in the cache, it will be brought to the front of the
     * cache and returned as a ServiceBean object.
     * </p>
     * <p>
     * If the bean is not in the cache and is not in the data source then null
     * will be returned.
     * </p>
     * 
     * @param id
     *            The identifier of the bean to fetch.
     * @return The bean fetched from the cache, retrieved from the data source if
     *         not currently in the cache or null if not in either.
     */
    public ServiceBean fetchService(Integer id) {
        // The data source load below runs while this lock is held, so other callers wait for it.
        synchronized (this.updateLock) {
        LinkedList foundLink = this.cache.get(id);
        if (null == foundLink) {
            ServiceBean bean = null;
            try {
                bean = ServiceManagerImpl.getInstance().loadByPrimaryKey(id);
            } catch (DAOException e) {
                // The error is rethrown unchecked, and nothing is cached for this id.
                throw new RuntimeException(e);
            }
            // A missing row is not cached, so every fetch for that id goes back to the data
            // source.
            if (null != bean) {
                addService(bean);
            }
            return bean;
        }

        synchronized (this.updateLock) {
            if (this.mru != foundLink) {
                // The tail pointer moves first. This node is not the head, so its previous exists
                // and becomes the new tail.
                if (this.lru == foundLink) {
                    this.lru = foundLink.previous;
                }
                if (null != foundLink.previous) {
                    foundLink.previous.next = foundLink.next;
                }
                if (null != foundLink.next) {
                    foundLink.next.previous = foundLink.previous;
                }

                foundLink.previous = null;
                foundLink.next = this.mru;
                this.mru.previous = foundLink;
                this.mru = foundLink;
            }
        }

        return foundLink.bean;
        }
    }

    /**
     * Updates a bean in the cache.
     * <p>
     * If the bean passed in is in the cache then the bean in the cache will be
     * updated.
     * </p>
     * <p>
     * This does not affect the position of the bean within the cache.
     * </p>
     * 
     * @param bean
     *            The bean to be updated in the cache.
     */
    public void updateService(ServiceBean bean) {
        synchronized (this.updateLock) {
            if (isServiceInCache(bean)) {
                Integer id = bean.getServiceId();
                // Only the bean is swapped. List order and size are unchanged.
                this.cache.get(id).bean = bean;
            }
        }
    }

    /**
     * Checks to see if a bean is in cache.
     * 
     * @param bean
     *            The bean to check for.
     * @return true if the bean is in the cache, false otherwise.
     */
    public boolean isServiceInCache(ServiceBean bean) {
        synchronized (this.updateLock) {
        Integer id = bean.getServiceId();
        return this.cache.get(id) != null;
        }
    }

    /**
     * A linked list object used to provide a representation of the cache we are 
     * maintaining.
     * <b>Responsibilities</b>
     * <ul>
     * <li>To provide a representation of the cache we are maintaining.</li>
     * <li>To provide a linked list structure to simulate the cache.</li>
     * </ul>
     *
     */
    private class LinkedList {
        ServiceBean bean;
        LinkedList previous;
        LinkedList next;
    }

}
