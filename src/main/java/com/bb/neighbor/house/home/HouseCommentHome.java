/*
 * Stores house comments and reads them back per house. save assigns a sequence id when none is
 * set. getCommentListByHouseId returns a house's comments newest first.
 * getCommenterListByCommentList turns such a list into the commenting users by querying all their
 * ids with one "in" filter.
 */
package com.bb.neighbor.house.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.house.dao.HouseCommentDAO;
import com.bb.neighbor.house.model.HouseComment;
import com.bb.neighbor.user.dao.UserDAO;
import com.bb.neighbor.user.model.UserInfo;
import com.google.code.morphia.query.Query;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class HouseCommentHome {
    private HouseCommentDAO houseCommentDao = HouseCommentDAO.getInstance();
    private UserDAO userDao = UserDAO.getInstance();

    public void save(HouseComment houseComment) {
        if (houseComment.getId() == null) {
            houseComment.setId(SequenceUtil.getId("houseCommentId"));
        }
        houseCommentDao.save(houseComment);
    }

    public List<HouseComment> getCommentListByHouseId(Integer houseId) {
        Query<HouseComment> query = houseCommentDao.createQuery();
        query.order("-createTime");
        query.filter("houseId", houseId);
        return houseCommentDao.findList(query);
    }

    /**
     * A null list gives null. The users do not line up index by index with the comments: the user
     * query sets no order, and a user with several comments comes back once.
     */
    public List<UserInfo> getCommenterListByCommentList(List<HouseComment> commentList) {
        if (null == commentList) {
            return null;
        }

        Integer[] userIds = new Integer[commentList.size()];
        for (int i = 0; i < commentList.size(); i++) {
            userIds[i] = commentList.get(i).getCommenter();
        }

        Query<UserInfo> query = userDao.createQuery();
        query.filter("id in", userIds);

        return userDao.findList(query);
    }

    public int countByHouseId(Integer houseId) {
        Query<HouseComment> query = houseCommentDao.createQuery()
                .filter("houseId", houseId);
        return (int) houseCommentDao.count(query);
    }

}
