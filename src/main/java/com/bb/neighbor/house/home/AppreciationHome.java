/*
 * Records house appraisals and summarizes them per house. save validates first, assigns a sequence
 * id when none is set, stamps the creation time and stores the record. validate rejects a zero
 * commenter or house id, and a second non-deleted rating by the same commenter for the same house.
 * getAppraiseInfo counts non-deleted ratings by status 1 to 5 and turns each count into a
 * whole-number percentage of the total.
 */
package com.bb.neighbor.house.home;

import com.bb.mongo.utils.SequenceUtil;
import com.bb.neighbor.house.dao.AppreciationDAO;
import com.bb.neighbor.house.model.AppraiseInfo;
import com.bb.neighbor.house.model.Appreciation;
import com.google.code.morphia.query.Query;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class AppreciationHome {
    private AppreciationDAO dao = AppreciationDAO.getInstance();

    /**
     * On failure it returns validate's negative code unchanged; otherwise it returns the stored
     * record's id.
     */
    public int save(Appreciation appreciation) {
        int result = validate(appreciation);
        if (result < 0) {
            return result;
        }
        if (appreciation.getId() == null) {
            appreciation.setId(SequenceUtil.getId("appreciationId"));
        }
        appreciation.setCreateTime(System.currentTimeMillis());
        dao.save(appreciation);
        return appreciation.getId();
    }

    /**
     * Returns -1 for a zero id, -2 for a duplicate rating, or 0 when the record may be saved.
     */
    public int validate(Appreciation appreciation) {
        //参数有效性检验.
        if (appreciation.getCommenterId() == 0
                || appreciation.getHouseId() == 0) {
            return -1;
        }
        //已评价,重复评价
        Query<Appreciation> query = dao.createQuery()
                .filter("commenterId", appreciation.getCommenterId())
                .filter("houseId", appreciation.getHouseId());
        query.filter("isDelete", 0);
        if (dao.count(query) > 0l) {
            return -2;
        }
        return 0;
    }

    public int countByHouseId(int houseId) {
        Query<Appreciation> query = dao.createQuery()
                .filter("houseId", houseId)
                .filter("isDelete", 0);
        return (int) dao.count(query);
    }

    public List<Appreciation> getAppreciationList(int houseId) {
        Query<Appreciation> query = dao.createQuery()
                .filter("houseId", houseId)
                .filter("isDelete", 0);
        return dao.findList(query);
    }

    public AppraiseInfo getAppraiseInfo(int houseId) {
        AppraiseInfo appraiseInfo = new AppraiseInfo();
        int total = countByHouseId(houseId);
        List<Appreciation> appreciations = getAppreciationList(houseId);
        // A status outside 1 to 5 is skipped here but still counted in total, so the five
        // percentages can add up to less than 100.
        int num1 = 0, num2 = 0, num3 = 0, num4 = 0, num5 = 0;
        for (Appreciation bean : appreciations) {
            switch (bean.getStatus()) {
                case 1:
                    num1++;
                    break;
                case 2:
                    num2++;
                    break;
                case 3:
                    num3++;
                    break;
                case 4:
                    num4++;
                    break;
                case 5:
                    num5++;
                    break;
                default:
                    break;
            }
        }
        appraiseInfo.setTotalNum(total);
        appraiseInfo.setVeryGood(getRate(num1, total));
        appraiseInfo.setGood(getRate(num2, total));
        appraiseInfo.setNormal(getRate(num3, total));
        appraiseInfo.setBad(getRate(num4, total));
        appraiseInfo.setVeryBad(getRate(num5, total));
        return appraiseInfo;
    }

    private String getRate(int num, int total) {
        if (total == 0) {
            return "0";
        } else {
            // Rounds to a whole percent: 1 of 3 gives 33.33 and formats as "33", and 2 of 3 gives
            // "67".
            return String.format("%.0f", (((float) num / total) * 100f));
        }
    }
}
