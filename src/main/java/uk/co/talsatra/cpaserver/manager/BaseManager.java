/*
 * Empty abstract class declaring no fields or methods for subclasses.
 */
package uk.co.talsatra.cpaserver.manager;

public abstract class BaseManager {

}
