/*
 * Gives access to Area documents through BasicDAO, set up with Area.class and "master", as one
 * shared instance created on first request. insertList sends a whole list to the collection in a
 * single batch insert.
 */
package com.bb.neighbor.area.dao;

import com.bb.mongo.core.BasicDAO;
import com.bb.mongo.core.DBObjectConverts;
import com.bb.neighbor.area.model.Area;
import com.mongodb.DBObject;

import java.util.ArrayList;
import java.util.List;

public class AreaDAO extends BasicDAO<Area, String> {
    private static AreaDAO dao;

    private AreaDAO() {
        super(Area.class, "master");
    }

    public static AreaDAO getInstace() {
        if (dao == null) {
            dao = new AreaDAO();
        }
        return dao;
    }

    /**
     * Every Area is converted before the insert call, so a conversion failure stops the method
     * before anything is written.
     */
    public void insertList(List<Area> areas) {
        List<DBObject> list = new ArrayList<DBObject>();
        for (Area bean : areas) {
            list.add(DBObjectConverts.toDBObject(bean));
        }
        getCollection().insert(list);
    }
}
