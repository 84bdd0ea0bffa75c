/*
 * Supplies a shared InvitationDAO for Invitation records: getInstace builds one on the first call,
 * keeps it in the static field and returns that object afterwards.
 */
package com.bb.neighbor.message.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.message.model.Invitation;

public class InvitationDAO extends BasicDAO<Invitation, String>
{
    
    private static InvitationDAO dao;
    
    public InvitationDAO()
    {
        super(Invitation.class, "master");
    }

    public static InvitationDAO getInstace()
    {
        if (dao == null)
        {
            dao = new InvitationDAO();
        }
        return dao;
    }
    
}
