package uk.co.talsatra.cpaserver.generated.listener;

import uk.co.talsatra.cpaserver.generated.MessageBean;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;

/**
 *  Interface to define a special behaviour before and after each persistent action.
 */
public interface MessageListener
{

   /** Called before the bean is inserted.
    *@param o Instance of MessageBean
    *@throws DAOException If action can't perform
    */
   public void beforeInsert( MessageBean o ) throws DAOException;

   /** Called after the bean is inserted.
    *@param o Instance of MessageBean
    *@throws DAOException If action can't perform
    */
   public void afterInsert( MessageBean o ) throws DAOException;

   /** Called before the bean is updated.
    *@param o Instance of MessageBean
    *@throws DAOException If action can't perform
    */
   public void beforeUpdate( MessageBean o ) throws DAOException;

   /** Called after the bean is updated.
    *@param o Instance of MessageBean
    *@throws DAOException If action can't perform
    */
   public void afterUpdate( MessageBean o ) throws DAOException;

   /** Called before the bean is deleted.
    *@param o Instance of MessageBean
    *@throws DAOException If action can't perform
    */
   public void beforeDelete( MessageBean o ) throws DAOException;

   /** Called after the bean is deleted.
    *@param o Instance of MessageBean
    *@throws DAOException If action can't perform
    */
   public void afterDelete( MessageBean o ) throws DAOException;
}
