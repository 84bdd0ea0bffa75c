/*
 * Answers Area lookups and bulk updates by passing Morphia queries to the shared AreaDAO instance
 * taken in the constructor. Lookups filter on code, name, level or location and return one Area, a
 * list, or an empty string when nothing matches. Updates pair a filter with UpdateOperations and
 * apply them through updateMulti.
 */
package com.bb.neighbor.area.home;

import com.bb.neighbor.area.dao.AreaDAO;
import com.bb.neighbor.area.model.Area;
import com.bb.neighbor.area.model.Location;
import com.bb.neighbor.common.constant.LevelContents;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class AreaHome {

    private AreaDAO dao;

    public AreaHome() {
        dao = AreaDAO.getInstace();
    }

    public Query<Area> getQuery() {
        return dao.createQuery();
    }

    public UpdateOperations<Area> getUpdateOps() {
        return dao.createUpdateOperations();
    }

    /**
     * Loads only the code field of the first Area matching both name and level, and returns an
     * empty string instead of null when there is no match.
     */
    public String findCodeByName(String name, int level) {
        Query<Area> q = dao.createQuery().field("name").equal(name).field("level").equal(level).retrievedFields(true, "code");
        Area area = dao.findOne(q);

        if (area != null) {
            return area.getCode();
        }
        return "";
    }

    public Area findByName(String name, int level) {
        Query<Area> q = dao.createQuery().field("name").equal(name).field("level").equal(level);
        return dao.findOne(q);
    }

    public List<Area> findList(Query<Area> query) {
        return dao.findList(query);
    }

    /**
     * Searches a box, not a radius: a level_12 area is kept when its lat lies within location lat
     * ± pramLat and its lng within location lng ± pramLng, e.g. lat 30 with pramLat 0.5 accepts
     * 29.5 to 30.5 inclusive.
     */
    public List<Area> findNearBy(Location location, float pramLat, float pramLng) {
        Query<Area> q = dao.createQuery();
        q.filter("level", LevelContents.level_12);
        q.and(q.criteria("location.lat").greaterThanOrEq(location.getLat() - pramLat).criteria("location.lat").lessThanOrEq(location.getLat() + pramLat),
                q.criteria("location.lng").greaterThanOrEq(location.getLng() - pramLng).criteria("location.lng").lessThanOrEq(location.getLng() + pramLng));
        return dao.findList(q);
    }

    public String getCityNameByCode(String code) {
        // Keeps the first two characters and appends "0000", so "110105" looks up "110000" at
        // level_10; a code shorter than two characters throws.
        Query<Area> q = dao.createQuery().filter("code", code.substring(0, 2) + "0000").filter("level", LevelContents.level_10);
        Area area = dao.findOne(q);
        if (area != null) {
            return area.getName();
        }
        return "";
    }

    public void insert(Area area) {
        dao.save(area);
    }

    public void insertList(List<Area> areas) {
        dao.insertList(areas);
    }

    public void saveParams(String param) {
        // The pattern is anchored at the start, so only codes beginning with "01" match.
        Pattern p = Pattern.compile("^01");
        Query<Area> q = dao.createQuery().filter("level", LevelContents.level_12).filter("code", p);
        UpdateOperations<Area> ops = dao.createUpdateOperations().set("parameter", param);

        updateMulti(q, ops);
    }

    /**
     * 批量更新
     *
     */
    public void updateMulti(Query<Area> query, UpdateOperations<Area> ops) {
        dao.update(query, ops);
    }

    /**
     * 按编码获取地区对象
     */
    public Area getAreaByCode(String code) {
        Query<Area> query = dao.createQuery();
        query.field("code").equal(code);
        return dao.findOne(query);
    }

    public List<Area> getAreaListByCityCode(String cityCode) {
        String regex = "\\d{2}00";
        // Every "00" is removed and the pattern then needs two digits followed by "00", so "3100"
        // becomes the pattern "31\d{2}00".
        String searchCode = StringUtils.replace(cityCode, "00", "");
        Pattern pattern = Pattern.compile(searchCode + regex);
        Query<Area> query = dao.createQuery();
        query.filter("code", pattern);
        query.filter("level <>", LevelContents.level_10);
        return dao.findList(query);
    }
}
