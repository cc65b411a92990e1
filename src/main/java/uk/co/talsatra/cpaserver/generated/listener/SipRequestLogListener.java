package uk.co.talsatra.cpaserver.generated.listener;

import uk.co.talsatra.cpaserver.generated.SipRequestLogBean;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;

/**
 *  Interface to define a special behaviour before and after each persistent action.
 */
public interface SipRequestLogListener
{

   /** Called before the bean is inserted.
    *@param o Instance of SipRequestLogBean
    *@throws DAOException If action can't perform
    */
   public void beforeInsert( SipRequestLogBean o ) throws DAOException;

   /** Called after the bean is inserted.
    *@param o Instance of SipRequestLogBean
    *@throws DAOException If action can't perform
    */
   public void afterInsert( SipRequestLogBean o ) throws DAOException;

   /** Called before the bean is updated.
    *@param o Instance of SipRequestLogBean
    *@throws DAOException If action can't perform
    */
   public void beforeUpdate( SipRequestLogBean o ) throws DAOException;

   /** Called after the bean is updated.
    *@param o Instance of SipRequestLogBean
    *@throws DAOException If action can't perform
    */
   public void afterUpdate( SipRequestLogBean o ) throws DAOException;

   /** Called before the bean is deleted.
    *@param o Instance of SipRequestLogBean
    *@throws DAOException If action can't perform
    */
   public void beforeDelete( SipRequestLogBean o ) throws DAOException;

   /** Called after the bean is deleted.
    *@param o Instance of SipRequestLogBean
    *@throws DAOException If action can't perform
    */
   public void afterDelete( SipRequestLogBean o ) throws DAOException;
}
