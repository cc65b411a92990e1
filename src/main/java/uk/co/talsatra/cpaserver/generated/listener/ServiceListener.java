package uk.co.talsatra.cpaserver.generated.listener;

import uk.co.talsatra.cpaserver.generated.ServiceBean;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;

/**
 *  Interface to define a special behaviour before and after each persistent action.
 */
public interface ServiceListener
{

   /** Called before the bean is inserted.
    *@param o Instance of ServiceBean
    *@throws DAOException If action can't perform
    */
   public void beforeInsert( ServiceBean o ) throws DAOException;

   /** Called after the bean is inserted.
    *@param o Instance of ServiceBean
    *@throws DAOException If action can't perform
    */
   public void afterInsert( ServiceBean o ) throws DAOException;

   /** Called before the bean is updated.
    *@param o Instance of ServiceBean
    *@throws DAOException If action can't perform
    */
   public void beforeUpdate( ServiceBean o ) throws DAOException;

   /** Called after the bean is updated.
    *@param o Instance of ServiceBean
    *@throws DAOException If action can't perform
    */
   public void afterUpdate( ServiceBean o ) throws DAOException;

   /** Called before the bean is deleted.
    *@param o Instance of ServiceBean
    *@throws DAOException If action can't perform
    */
   public void beforeDelete( ServiceBean o ) throws DAOException;

   /** Called after the bean is deleted.
    *@param o Instance of ServiceBean
    *@throws DAOException If action can't perform
    */
   public void afterDelete( ServiceBean o ) throws DAOException;
}
