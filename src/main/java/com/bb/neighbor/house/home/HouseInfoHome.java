/*
 * Service layer over HouseDAO for house listings. It covers lookups by id, url, publisher or
 * contact number, paging by rent range, field-by-field updates and paging over a set of ids.
 * update loads the stored house, compares each editable field with the incoming one, and writes
 * only the changed fields in one update of the first match. The appraisal methods set isAppraise
 * to 1 on a house, and count houses still at 0 among those ReservationHome returns as accepted for
 * a user.
 */
package com.bb.neighbor.house.home;

import com.bb.mongo.utils.DateFormat;
import com.bb.neighbor.area.model.Area;
import com.bb.neighbor.house.dao.HouseDAO;
import com.bb.neighbor.house.model.HouseImg;
import com.bb.neighbor.house.model.HouseInfo;
import com.bb.neighbor.message.home.ReservationHome;
import com.bb.neighbor.tribe.utils.CompareUtils;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class HouseInfoHome {
    private HouseDAO dao = HouseDAO.getInstance();

    public Query<HouseInfo> getQuery() {
        return dao.createQuery();
    }

    public UpdateOperations<HouseInfo> getUpdateOps() {
        return dao.createUpdateOperations();
    }

    public int count() {
        return (int) dao.count();
    }

    public int count(Query<HouseInfo> query) {
        return (int) dao.count(query);
    }

    public void delete(Query<HouseInfo> query) {
        dao.deleteByQuery(query);
    }

    public void deleteById(String id) {
        deleteById(Integer.parseInt(id));
    }

    public void deleteById(int id) {
        Query<HouseInfo> q = dao.createQuery().field("id").equal(id);
        dao.deleteByQuery(q);
    }

    public HouseInfo findByUrl(String url) {
        Query<HouseInfo> query = dao.createQuery().field("targetUrl")
                .equal(url);
        return dao.findOne(query);
    }

    public HouseInfo findById(Integer id) {
        return dao.findById(id);
    }

    /**
     * Sorting by updateTime descending makes findOne pick the publisher's most recently updated
     * house.
     */
    public HouseInfo findByPublisherId(Integer userId) {
        Query<HouseInfo> q = dao.createQuery().filter("publisherId", userId).order("-updateTime");
        return dao.findOne(q);
    }

    public HouseInfo getById(Integer id) {
        return dao.findById(id);
    }

    // houses whose rent lies within 50% of the given rent, one per page
    public HouseInfo getByRent(float rent, int pageNum) {
        // The bounds are rent times 0.5 and 1.5, so rent 2000 matches 1000 to 3000. pageNum starts
        // at 1 and each page holds one house, so pageNum 3 skips two matches. No sort is set, so
        // which house lands on a page follows the store's order.
        Query<HouseInfo> query = dao.createQuery()
                .filter("rent >=", (float) (rent - rent * 0.5))
                .filter("rent <=", (float) (rent + rent * 0.5));
        query.offset(pageNum - 1)
                .limit(1);
        return query.get();
    }

    public int getByRentTotal(float rent) {
        Query<HouseInfo> query = dao.createQuery()
                .filter("rent >=", (float) (rent - rent * 0.5))
                .filter("rent <=", (float) (rent + rent * 0.5));
        // Totals the houses in the same rent range, which is the number of pages getByRent can
        // serve.
        return (int) query.countAll();
    }

    public List<HouseInfo> findList(Query<HouseInfo> query) {
        return dao.findList(query);
    }

    public void insert(HouseInfo houseInfo) {
        dao.insert(houseInfo);
    }

    public void updateMulti(Query<HouseInfo> query, UpdateOperations<HouseInfo> ops) {
        dao.updateMulti(query, ops);
    }
    // get houseInfo by contactNum
    public HouseInfo getHouseInfoByContactNum(String contactNum) {
        // Only houses with rentStatus 0 match; when several share the number, the most recently
        // updated one is returned.
        Query<HouseInfo> query = dao.createQuery();
        query.field("contactNum").equal(contactNum);
        query.filter("rentStatus =", 0);
        query.order("-updateTime");
        return dao.findOne(query);
    }

    public HouseInfo getHouseInfoByPublisherId(Integer publisherId) {
        Query<HouseInfo> query = dao.createQuery();
        query.filter("publisherId", publisherId);
        query.order("-updateTime");
        return dao.findOne(query);
    }

    /**
     * Builds a partial update from the differences between the incoming object and the stored
     * house with the same id. A stored house must exist, and each compared field of houseInfo must
     * be non-null, or the equals calls throw NullPointerException.
     */
    public void update(HouseInfo houseInfo) {
        Query<HouseInfo> query = dao.createQuery().filter("id", houseInfo.getId());
        UpdateOperations<HouseInfo> ops = dao.createUpdateOperations();

        HouseInfo oldHoseInfo = dao.findById(houseInfo.getId());

        Area oldArea = oldHoseInfo.getArea();
        // Areas are compared only by code, and a stored house without an area counts as an empty
        // code, so an incoming area with any non-empty code is written.
        String oldCode = "";
        if (oldArea != null) {
            oldCode = oldArea.getCode();
        }
        if (!houseInfo.getArea().getCode().equals(oldCode)) {
            ops.set("area", houseInfo.getArea());
        }

        if (!houseInfo.getHouseType().equals(oldHoseInfo.getHouseType())) {
            ops.set("houseType", houseInfo.getHouseType());
        }

        if (!houseInfo.getRoomType().equals(oldHoseInfo.getRoomType())) {
            ops.set("roomType", houseInfo.getRoomType());
        }

        if (!houseInfo.getFloorNum().equals(oldHoseInfo.getFloorNum())) {
            ops.set("floorNum", houseInfo.getFloorNum());
        }

        if (!houseInfo.getFloorTotalNum().equals(oldHoseInfo.getFloorTotalNum())) {
            ops.set("floorTotalNum", houseInfo.getFloorTotalNum());
        }

        if (!houseInfo.getRent().equals(oldHoseInfo.getRent())) {
            ops.set("rent", houseInfo.getRent());
        }

        if (!houseInfo.getRentArea().equals(oldHoseInfo.getRentArea())) {
            ops.set("rentArea", houseInfo.getRentArea());
        }

        if (!houseInfo.getTowards().equals(oldHoseInfo.getTowards())) {
            ops.set("towards", houseInfo.getTowards());
        }

        // The check-in time is compared as received, but DateFormat.stringToLong converts it with
        // pattern yyyy-MM-dd before it is written.
        if (!houseInfo.getCheckInTime().equals(oldHoseInfo.getCheckInTime())) {
            ops.set("checkInTime", DateFormat.stringToLong(houseInfo.getCheckInTime(), "yyyy-MM-dd"));
        }

        if (!houseInfo.getDiscription().equals(oldHoseInfo.getDiscription())) {
            ops.set("discription", houseInfo.getDiscription());
        }

        if (!houseInfo.getContactNum().equals(oldHoseInfo.getContactNum())) {
            ops.set("contactNum", houseInfo.getContactNum());
        }


        // Images are compared only by file name, and only when the incoming list is non-empty; a
        // null or empty list leaves the stored images as they are.
        List<String> imgNameList = new ArrayList<String>();
        if (houseInfo.getHouseImgList() != null && houseInfo.getHouseImgList().size() > 0) {
            for (HouseImg img : houseInfo.getHouseImgList()) {
                imgNameList.add(img.getFileName());
            }

            List<String> oldImgNameList = new ArrayList<String>();
            for (HouseImg img : oldHoseInfo.getHouseImgList()) {
                oldImgNameList.add(img.getFileName());
            }

            if (!CompareUtils.compare(imgNameList, oldImgNameList)) {
                ops.set("houseImgList", houseInfo.getHouseImgList());
            }
        }

        // Writes all collected changes to the first house with this id in one update.
        dao.updateFirst(query, ops);
    }

    public int countByIds(Collection<Integer> houseIdList) {
        Query<HouseInfo> query = dao.createQuery()
                .filter("id in", houseIdList);
        return (int) dao.count(query);
    }

    /**
     * type -1 adds a "-" prefix to sort descending. A sort is applied only when orderBy contains
     * updateTime or rent; any other value, or null, leaves the store's order. For example, page 2,
     * limit 20, "rent", -1 sorts by "-rent" and returns matches 21 to 40, highest rent first.
     */
    public List<HouseInfo> findByIds(Collection<Integer> houseIdList, int page, int limit,
                                     String orderBy, int type) {

        Query<HouseInfo> query = dao.createQuery()
                .filter("id in", houseIdList);

        if (orderBy == null) {
            orderBy = "";
        }

        if (-1 == type) {
            orderBy = "-" + orderBy;
        }

        if (orderBy.contains("updateTime")) {
            query.order(orderBy);
        }

        if (orderBy.contains("rent")) {
            query.order(orderBy);
        }
        query.offset((page - 1) * limit)
                .limit(limit);
        return dao.findList(query);
    }

    public List<HouseInfo> findByIds(List<Integer> houseIdList, int page, int limit) {
        return findByIds(houseIdList, page, limit, "updateTime", -1);
    }

    public void updateIsAppraise(Integer houseId) {
        Query<HouseInfo> query = dao.createQuery().filter("id", houseId);
        UpdateOperations<HouseInfo> ops = dao.createUpdateOperations().set("isAppraise", 1);
        dao.update(query, ops);
    }

    public List<HouseInfo> getUnappraiseHouseList(List<Integer> houseIds) {
        Query<HouseInfo> query = dao.createQuery()
                .filter("id in", houseIds)
                .filter("isAppraise", 0);
        return dao.findList(query);
    }

    /**
     * Returns 0 without querying when the user has no accepted house ids; otherwise it counts
     * those houses still at isAppraise 0.
     */
    public int countUnappraiseHouse(Integer userId) {
        ReservationHome reservationHome = new ReservationHome();
        List<Integer> houseIds = reservationHome.getAcceptHouseIdList(userId);
        if (houseIds.size() == 0) {
            return 0;
        }
        Query<HouseInfo> query = dao.createQuery()
                .filter("id in", houseIds)
                .filter("isAppraise", 0);
        return (int) dao.count(query);
    }
}
