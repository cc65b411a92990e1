package uk.co.talsatra.cpaserver.generated.listener;

import uk.co.talsatra.cpaserver.generated.SipRequestBean;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;

/**
 *  Interface to define a special behaviour before and after each persistent action.
 */
public interface SipRequestListener
{

   /** Called before the bean is inserted.
    *@param o Instance of SipRequestBean
    *@throws DAOException If action can't perform
    */
   public void beforeInsert( SipRequestBean o ) throws DAOException;

   /** Called after the bean is inserted.
    *@param o Instance of SipRequestBean
    *@throws DAOException If action can't perform
    */
   public void afterInsert( SipRequestBean o ) throws DAOException;

   /** Called before the bean is updated.
    *@param o Instance of SipRequestBean
    *@throws DAOException If action can't perform
    */
   public void beforeUpdate( SipRequestBean o ) throws DAOException;

   /** Called after the bean is updated.
    *@param o Instance of SipRequestBean
    *@throws DAOException If action can't perform
    */
   public void afterUpdate( SipRequestBean o ) throws DAOException;

   /** Called before the bean is deleted.
    *@param o Instance of SipRequestBean
    *@throws DAOException If action can't perform
    */
   public void beforeDelete( SipRequestBean o ) throws DAOException;

   /** Called after the bean is deleted.
    *@param o Instance of SipRequestBean
    *@throws DAOException If action can't perform
    */
   public void afterDelete( SipRequestBean o ) throws DAOException;
}
