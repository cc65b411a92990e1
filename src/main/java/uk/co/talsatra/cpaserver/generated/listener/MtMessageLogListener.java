package uk.co.talsatra.cpaserver.generated.listener;

import uk.co.talsatra.cpaserver.generated.MtMessageLogBean;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;

/**
 *  Interface to define a special behaviour before and after each persistent action.
 */
public interface MtMessageLogListener
{

   /** Called before the bean is inserted.
    *@param o Instance of MtMessageLogBean
    *@throws DAOException If action can't perform
    */
   public void beforeInsert( MtMessageLogBean o ) throws DAOException;

   /** Called after the bean is inserted.
    *@param o Instance of MtMessageLogBean
    *@throws DAOException If action can't perform
    */
   public void afterInsert( MtMessageLogBean o ) throws DAOException;

   /** Called before the bean is updated.
    *@param o Instance of MtMessageLogBean
    *@throws DAOException If action can't perform
    */
   public void beforeUpdate( MtMessageLogBean o ) throws DAOException;

   /** Called after the bean is updated.
    *@param o Instance of MtMessageLogBean
    *@throws DAOException If action can't perform
    */
   public void afterUpdate( MtMessageLogBean o ) throws DAOException;

   /** Called before the bean is deleted.
    *@param o Instance of MtMessageLogBean
    *@throws DAOException If action can't perform
    */
   public void beforeDelete( MtMessageLogBean o ) throws DAOException;

   /** Called after the bean is deleted.
    *@param o Instance of MtMessageLogBean
    *@throws DAOException If action can't perform
    */
   public void afterDelete( MtMessageLogBean o ) throws DAOException;
}
