/*
 * Holds the shared SystemMessageDAO for SystemMessage records; the private constructor means
 * instances are built only inside the class, by getInstace on its first call.
 */
package com.bb.neighbor.message.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.message.model.SystemMessage;

public class SystemMessageDAO extends BasicDAO<SystemMessage, String>
{
    
    private static SystemMessageDAO dao;
    
    private SystemMessageDAO()
    {
        super(SystemMessage.class, "master");
    }
    
    public static SystemMessageDAO getInstace()
    {
        if (dao == null)
        {
            dao = new SystemMessageDAO();
        }
        return dao;
    }
}
