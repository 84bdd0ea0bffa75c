/*
 * Supplies a shared ReservationDAO for Reservation records: getInstace builds one on the first
 * call, keeps it in a static field and returns it afterwards.
 */
package com.bb.neighbor.message.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.neighbor.message.model.Reservation;

public class ReservationDAO extends BasicDAO<Reservation, String>
{
    
    private static ReservationDAO dao;
    
    public ReservationDAO()
    {
        super(Reservation.class, "master");
    }

    public static ReservationDAO getInstace()
    {
        if (dao == null)
        {
            dao = new ReservationDAO();
        }
        return dao;
    }
    
}
