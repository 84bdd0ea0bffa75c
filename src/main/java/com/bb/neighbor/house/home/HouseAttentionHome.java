/*
 * Manages records that link a user who follows a house to that house, and looks up the users
 * behind them. save assigns a sequence id when none is set. Queries filter by houseId and userId,
 * and paged lists come newest first by createTime. getAttentionUserList reads a house's latest
 * records, leaving out one user, then loads the matching UserInfo records in a second query on the
 * user DAO.
 */
package com.bb.neighbor.house.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.house.dao.HouseAttentionDAO;
import com.bb.neighbor.house.model.HouseAttention;
import com.bb.neighbor.user.dao.UserDAO;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.query.Query;
import com.google.code.morphia.query.UpdateOperations;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class HouseAttentionHome {
    private HouseAttentionDAO houseAttentionDao = HouseAttentionDAO.getInstance();
    private UserDAO userDao = UserDAO.getInstance();

    /**
     * Exposes the DAO's query and update builders so callers can build their own filters and pass
     * the result to count.
     */
    public Query<HouseAttention> getQuery() {
        return houseAttentionDao.createQuery();
    }

    public UpdateOperations<HouseAttention> getUpdateOps() {
        return houseAttentionDao.createUpdateOperations();
    }

    public int count(Query<HouseAttention> query) {
        return (int) houseAttentionDao.count(query);
    }

    public void save(HouseAttention houseAttention) {
        if (houseAttention.getId() == null) {
            houseAttention.setId(SequenceUtil.getId("houseAttentionId"));
        }
        houseAttentionDao.save(houseAttention);
    }

    /**
     * True when at least one record links the house and the user; duplicate records still give
     * true.
     */
    public boolean isAttention(Integer houseId, Integer userId) {
        Query<HouseAttention> query = houseAttentionDao.createQuery();
        query.filter("houseId =", houseId);
        query.filter("userId =", userId);
        if (houseAttentionDao.count(query) == 0) {
            return false;
        }
        return true;
    }

    public HouseAttention getHouseAttention(Integer houseId, Integer userId) {
        Query<HouseAttention> query = houseAttentionDao.createQuery();
        query.filter("houseId =", houseId);
        query.filter("userId =", userId);
        return houseAttentionDao.findOne(query);
    }

    public List<HouseAttention> getListByUserId(Integer userId) {
        Query<HouseAttention> query = houseAttentionDao.createQuery();
        query.filter("userId =", userId);
        return houseAttentionDao.findList(query);
    }

    /**
     * Skips records of userInfoId and takes up to limit of the newest. It collects their user ids
     * and loads those users with one "in" filter. The user query sets no order, so the users need
     * not follow createTime order, and a user found in several records comes back once.
     */
    public List<UserInfo> getAttentionUserList(Integer houseId, int limit, Integer userInfoId) {
        Query<HouseAttention> query = houseAttentionDao.createQuery();
        query.filter("houseId =", houseId);
        query.filter("userId <>", userInfoId);
        query.order("-createTime");
        query.offset(0)
                .limit(limit);
        List<HouseAttention> attentionList = houseAttentionDao.findList(query);
        Integer[] ids = new Integer[attentionList.size()];
        for (int i = 0; i < attentionList.size(); i++) {
            ids[i] = attentionList.get(i).getUserId();
        }
        Query<UserInfo> userQuery = userDao.createQuery();
        userQuery.filter("id in", ids);
        return userDao.findList(userQuery);
    }

    /**
     * Counts the same records getAttentionUserList reads before its limit; the sort has no bearing
     * on a count.
     */
    public long countGetAttentionUserList(Integer houseId, Integer userInfoId) {
        Query<HouseAttention> query = houseAttentionDao.createQuery();
        query.filter("houseId", houseId);
        query.order("-createTime");
        query.filter("userId <>", userInfoId);
        return houseAttentionDao.count(query);
    }

    public int countByUserId(Integer userId) {
        Query<HouseAttention> query = houseAttentionDao.createQuery()
                .filter("userId", userId);
        return (int) houseAttentionDao.count(query);
    }

    public List<HouseAttention> getByUserId(Integer userId) {
        Query<HouseAttention> query = houseAttentionDao.createQuery()
                .filter("userId", userId);
        return houseAttentionDao.findList(query);
    }

    /**
     * pageIndex starts at 1: page 3 with size 10 skips 20 records and returns records 21 to 30,
     * newest first.
     */
    public List<HouseAttention> getListByUserId(Integer userId, int pageIndex, int pageSize) {
        Query<HouseAttention> query = houseAttentionDao.createQuery()
                .filter("userId", userId)
                .offset((pageIndex - 1) * pageSize)
                .limit(pageSize)
                .order("-createTime");
        return houseAttentionDao.findList(query);
    }

    /**
     * Removes every record whose id is in the array, in one delete query.
     */
    public void deleteByIds(Integer[] idArray) {
        Query<HouseAttention> query = houseAttentionDao.createQuery()
                .filter("id in", idArray);
        houseAttentionDao.deleteByQuery(query);
    }
}
