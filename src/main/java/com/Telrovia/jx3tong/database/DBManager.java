/*
 * Keeps a local SQLite copy of the database bundled as the raw resource data and serves SELECT
 * lookups from it. The constructor stores itself as the static instance and runs initDatabase,
 * which copies the resource when no file exists, when the Version table is missing, or when its
 * value differs from the app version, and then opens the file. Each public query first calls
 * ensureDatabaseOpen, builds its SQL by concatenating int arguments, maps each cursor row into a
 * model object, then closes both the cursor and the shared handle, so the next query reopens it.
 */
package com.Telrovia.jx3tong.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.Telrovia.jx3tong.R;
import com.Telrovia.jx3tong.util.AppVersion;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DBManager {
	/**
	 * Null until a DBManager has been constructed; each new constructor call replaces it.
	 */
	private static DBManager instance;
	
	/**
	 * Where the data directory is /data this gives /data/data/com.Telrovia.jx3tong/database.
	 */
	public final static String DB_DIR = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.Telrovia.jx3tong/database";
	/**
	 * The single file that initDatabase checks, deletes, recopies and opens.
	 */
	public final static String DB_PATH = DB_DIR + "/" + "data.db"; // 在手机里存放数据库的位置
	/**
	 * Shared by every query and closed at the end of each one, so between calls it may be null or
	 * closed; ensureDatabaseOpen brings it back.
	 */
	private SQLiteDatabase database;
	private Context context;
	/**
	 * Chunk size in bytes for the resource copy; a larger resource is simply copied over several
	 * reads.
	 */
	private final int BUFFER_SIZE = 400000;
	
	public DBManager(Context context) {
		this.context = context;
		// Assigned before initDatabase runs, so getInstance already returns this object while the
		// database file is still being prepared.
		DBManager.instance = this;
		initDatabase();
	}
	
	public static DBManager getInstance(){
		return instance;
	}
	
	/**
	 * Returns quietly when the path does not exist; for a directory, each child is removed
	 * depth-first before the directory itself. Here it is only called with DB_PATH.
	 */
	private void deleteRecursive(String fileOrDirectory) throws IOException {
	    File file = new File(fileOrDirectory);
	    if (! file.exists()) {
	        return;
	    }

	    if (file.isFile()) {
	        file.delete();
	    } else {
	        if (file.isDirectory()) {
	            File []files = file.listFiles();
	            for (int i = 0; i < files.length; ++i) {
	                deleteRecursive(files[i].getAbsolutePath());
	            }
	        }
	        file.delete();
	    }
	}
	
	/**
	 * Streams R.raw.data into outFileName, overwriting any existing file. I/O errors are logged
	 * and swallowed, so the caller carries on and opens whatever is at the path afterwards.
	 */
	private void copyRawDatabase(String outFileName) {
		try {
			InputStream inStream = context.getResources().openRawResource(R.raw.data);
			FileOutputStream fileOutputStream = new FileOutputStream(outFileName);
			byte[] buffer = new byte[BUFFER_SIZE];
			int count;
			// read returns -1 at end of stream, which ends the loop; each positive count is
			// written as read.
			while ((count = inStream.read(buffer)) > 0) {
				fileOutputStream.write(buffer, 0, count);
			}
			fileOutputStream.close();
			inStream.close();
		} catch (FileNotFoundException e) {
			Log.e("DBManager", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("DBManager", "IO exception");
			e.printStackTrace();
		}
	}

	/**
	 * Decides whether the on-disk copy can be kept. A missing file is copied without any check. An
	 * existing file is opened only to read its Version table; if the table is absent or its value
	 * is not exactly equal to AppVersion.getVersion, the file is closed, deleted and recopied. In
	 * every case the handle is reopened at the end.
	 */
	private void initDatabase() {
		//首先判断用于存放数据库的目录是否存在,如果不存在则自动创建
		File dir = new File(DB_DIR);
		// mkdir creates only the last directory level, so the parent path must already exist.
		if (!dir.exists()) {
			dir.mkdir();
		}
		File file = new File(DB_PATH);
		if (!file.exists()) {
			copyRawDatabase(DB_PATH);
		} else {
			// This handle exists only so tableExists and getVersion can inspect the current copy;
			// tableExists returns false while database is null.
			database = SQLiteDatabase.openOrCreateDatabase(DB_PATH, null);
			if (tableExists("Version") == true) {
				String dbVersion = getVersion();
				String appVersion = AppVersion.getVersion(context);
				// Plain string equality: any difference at all between the stored value and the
				// app's value forces a fresh copy.
				if (dbVersion.equals(appVersion) == false) {
					// The handle is closed before the file is removed so it no longer points at a
					// deleted file.
					close();
					try {
						deleteRecursive(DB_PATH);
					} catch (IOException e) {
						e.printStackTrace();
					}
					copyRawDatabase(DB_PATH);
				}
			} else {
				// A copy without a Version table cannot be checked, so it is treated as stale and
				// replaced the same way.
				close();
				try {
					deleteRecursive(DB_PATH);
				} catch (IOException e) {
					e.printStackTrace();
				}
				copyRawDatabase(DB_PATH);
			}
		}
		// Any handle still open from the version check is closed, so the copy is opened here on
		// every path.
		close();
		database = SQLiteDatabase.openOrCreateDatabase(DB_PATH, null); //每次都重新打开一下
	}
	
	/**
	 * Reads every row of Version and keeps the version column of the last row read. It returns an
	 * empty string when the handle is null or the table has no rows.
	 */
	private String getVersion() {
		String version = "";
		if (database == null) {
			return version;
		} else {
			Cursor cursor = database.rawQuery("SELECT * FROM Version ", null);
			while (cursor.moveToNext()) {
				version = cursor.getString(cursor.getColumnIndex("version"));
			}
			cursor.close();
		}
		return version;
	}
	
	/**
	 * Reopens the handle when it is null or closed. If the file has disappeared, it runs the full
	 * initDatabase path instead, which recopies the resource before opening it.
	 */
	private void ensureDatabaseOpen() {
		if (database == null || database.isOpen() == false) {
			File file = new File(DB_PATH);
			if (file.exists() == false) {
				initDatabase();
			} else {
				database = SQLiteDatabase.openOrCreateDatabase(DB_PATH, null);
			}
		}
	}
	
	/**
	 * Returns an empty string when no ZhiYe row has this id; if several rows match, the last one
	 * read wins.
	 */
	public String getZhiYeName(int zhiYeId) {
		ensureDatabaseOpen();
		String zhiYeName = "";
		// 通过id获取当前门派的名称
        Cursor nameCursor = database.rawQuery("SELECT ZhiYe.zhiyeName FROM ZhiYe WHERE ZhiYe.id = " + String.valueOf(zhiYeId), null);
        while (nameCursor.moveToNext()) {
        	zhiYeName = nameCursor.getString(nameCursor.getColumnIndex("zhiyeName"));
        }
        nameCursor.close();
        // Every query closes the shared handle itself, so callers never need to call close after a
        // lookup.
        close();
        return zhiYeName;
	}
	
	/**
	 * Lists the distinct slots (buWeiId with its buWei name) that have OutfitPVE rows for this
	 * flag and pinZhiId, as PinZhi id/name pairs. Duplicates are removed by a linear scan that
	 * keeps first-seen order; for example, rows with buWeiId 3, 5, 3 yield two entries, 3 then 5.
	 */
	public ArrayList getBuWeiList(int flag, int pinZhiId) {
		ensureDatabaseOpen();

		ArrayList bws = new ArrayList();
		Cursor buWeiCursor = database.rawQuery("SELECT OutfitPVE.pinZhiId, OutfitPVE.buWeiId, OutfitBuWei.buWei FROM OutfitPVE INNER JOIN OutfitBuWei ON OutfitPVE.buWeiId = OutfitBuWei.id  WHERE OutfitPVE.flag = " + String.valueOf(flag) + " AND OutfitPVE.pinZhiId = " + String.valueOf(pinZhiId),
				null);
		while (buWeiCursor.moveToNext()) {
			// A PinZhi is built for every row, but it is added only when its buWeiId has not been
			// seen yet.
			PinZhi item = new PinZhi();
			int buWeiId = buWeiCursor.getInt(buWeiCursor.getColumnIndex("buWeiId"));
			boolean exist = false;
			for (int j = 0; j < bws.size(); ++j) {
				if (buWeiId == ((PinZhi)bws.get(j)).getId()) {
					exist = true;
					break;
				}
			}
			if (exist == false) {
				item.setId(buWeiId);
				item.setName(buWeiCursor.getString(buWeiCursor.getColumnIndex("buWei")));
				bws.add(item);
			}
		}
		buWeiCursor.close();
		close();
		return bws;
	}
	
	/**
	 * Returns the OutfitPVE items for one flag, pinZhiId and buWeiId. The inner joins drop any row
	 * whose prop, icon or cost id has no match. Each item carries a detailId that getOutfitDetail
	 * can later expand.
	 */
	public ArrayList getOutfitItems(int flag, int pinZhiId, int buWeiId) {
		ensureDatabaseOpen();
		
		String text = "SELECT *, OutfitProp.prop, Icon.icon,OutfitCost.cost FROM OutfitPVE" +
				" INNER JOIN OutfitProp ON OutfitPVE.propId = OutfitProp.id" +
				" INNER JOIN Icon ON OutfitPVE.iconId = Icon.id " +
				" INNER JOIN OutfitCost ON OutfitPVE.costId = OutfitCost.id " +
				" WHERE OutfitPVE.flag = " + String.valueOf(flag) + 
				" AND OutfitPVE.pinZhiId = " + String.valueOf(pinZhiId) + 
				" AND OutfitPVE.buWeiId = " + String.valueOf(buWeiId) + 
				" ORDER BY id";
        ArrayList outfits = new ArrayList();
		Cursor outfitCursor = database.rawQuery(text,null);
		while (outfitCursor.moveToNext()) {
			OutfitItem outfit = new OutfitItem();
			outfit.setName(outfitCursor.getString(outfitCursor.getColumnIndex("name")));
			outfit.setCost(outfitCursor.getString(outfitCursor.getColumnIndex("cost")));
			outfit.setProp(outfitCursor.getString(outfitCursor.getColumnIndex("prop")));
			try {
				// Any exception while reading or decoding the blob is swallowed, and the item is
				// still added with no icon set; the same pattern is used in every query below.
				byte[] buffer = outfitCursor.getBlob(outfitCursor.getColumnIndex("icon"));
				Bitmap icon = BitmapFactory.decodeByteArray(buffer, 0,buffer.length);
				outfit.setIcon(icon);
			} catch (Exception e) {
			}
			outfit.setDetailId(outfitCursor.getInt(outfitCursor.getColumnIndex("detailId")));
			outfits.add(outfit);
		}
		outfitCursor.close();
		close();
		return outfits;
	}
	
	
	
	/**
	 * Returns the OutfitPVP items for a flag, profession and quality. zhenying picks which icon
	 * and first-name columns to join: 2 selects haoQi_iconId and haoQiName, while 1 or any other
	 * value keeps the eRen columns. For example, zhenying 2 joins Icon on OutfitPVP.haoQi_iconId.
	 * Results are ordered by buWeiId.
	 */
	public ArrayList getPvpOutfitItems(int flag, int zhenying, int pinZhiId, int zhiYeId) {
		ensureDatabaseOpen();
		ArrayList pvpItemOutfits = new ArrayList();
		String table = "OutfitPVP";
		
		String iconId = "eRen_iconId";
		String name = "eRenName";
		Log.d("zhangsan","In getPVPdata and zhenying = " + zhenying);
		// Case 1 assigns the same values the defaults already hold, so only 2 changes the columns
		// used.
		if (zhenying == 1) {
			iconId = "eRen_iconId";
			name = "eRenName";
		} else if (zhenying == 2) {
			iconId = "haoQi_iconId";
			name = "haoQiName";
		}
		String text = "SELECT *, OutfitProp.prop, Icon.icon,OutfitCost.cost,OutfitFristName.fristName FROM " + table +
				" INNER JOIN OutfitProp ON " + table + ".propId = OutfitProp.id" +
				" INNER JOIN Icon ON " + table + "." + iconId +" = Icon.id " +
				" INNER JOIN OutfitFristName ON " + table + "." + name +" = OutfitFristName.id " +
				" INNER JOIN OutfitCost ON " + table + ".costId = OutfitCost.id " +
				" WHERE " + table + ".flag = " + String.valueOf(flag) +
				" AND " + table +".zhiYeId = " + String.valueOf(zhiYeId) +
				" AND " + table + ".pinZhiId = " + String.valueOf(pinZhiId) +
				" ORDER BY " + table + ".buWeiId";
		Log.e("zhangsan","text = " + text);
		Cursor pvpCursor = database.rawQuery(text,null);
		while (pvpCursor.moveToNext()) {
			OutfitPvpItem pvpItem = new OutfitPvpItem();
			pvpItem.setFirstName(pvpCursor.getString(pvpCursor.getColumnIndex("fristName")));
			pvpItem.setName(pvpCursor.getString(pvpCursor.getColumnIndex("name")));
			String name_1 = pvpCursor.getString(pvpCursor.getColumnIndex("name_1"));
			// The name_1 column replaces name only for zhenying 2, and only when it is non-null
			// and non-empty; otherwise the plain name stays.
			if(name_1 != null&& name_1.length() != 0 && zhenying == 2){
				pvpItem.setName(name_1);
			}
			pvpItem.setCost(pvpCursor.getString(pvpCursor.getColumnIndex("cost")));
			pvpItem.setProp(pvpCursor.getString(pvpCursor.getColumnIndex("prop")));
			try {
				byte[] buffer = pvpCursor.getBlob(pvpCursor.getColumnIndex("icon"));
				Bitmap icon = BitmapFactory.decodeByteArray(buffer, 0,buffer.length);
				pvpItem.setIcon(icon);
			} catch (Exception e) {
			}
			pvpItem.setDetailId(pvpCursor.getInt(pvpCursor.getColumnIndex("detailId")));
			pvpItemOutfits.add(pvpItem);
		}
		pvpCursor.close();
		close();
		return pvpItemOutfits;
	}
	
	/**
	 * Counts sqlite_master entries of type table with the trimmed name. It returns false when the
	 * handle or name is null, or when the query throws, because the exception is swallowed.
	 */
	public boolean tableExists(String tableName)
    {
        boolean tableExists = false;
        Cursor cursor = null;
        try
        {
            if (database == null || tableName == null)
            {
                return tableExists;
            }
            String sql = "select count(*) as c from Sqlite_master  where type ='table' and name = ? ";
            // The name is passed as a bound argument rather than concatenated into the SQL.
            cursor = database.rawQuery(sql, new String[] { tableName.trim() });
            if (cursor.moveToNext())
            {
                int count = cursor.getInt(0);
                if (count > 0)
                {
                    tableExists = true;
                }
            }
        }
        catch (Exception e)
        {
        }
        cursor.close();
        return tableExists;
    }
	
	/**
	 * Returns every skill of one profession, joined with its icon, taolu name and NeiGong row.
	 * Rows without a match in any of these tables are dropped by the inner joins.
	 */
	public ArrayList getSkills(int zhiYeId) {
		ensureDatabaseOpen();
		ArrayList skills = new ArrayList();
        Cursor skillCursor = database.rawQuery("SELECT Skill.* ,Icon.icon ,SkillTaolu.SkillTaoluName,NeiGong.isBase,NeiGong.neiGong" +
                " FROM Skill INNER JOIN Icon ON Skill.iconId = Icon.id " +
                "INNER JOIN SkillTaolu ON Skill.taoluId = SkillTaolu.id " +
                "INNER JOIN NeiGong ON Skill.neigongId = NeiGong.id " +
                "WHERE Skill.zhiYeId = " + String.valueOf(zhiYeId),null);
        while (skillCursor.moveToNext()) {
            Skill skill = new Skill();
            skill.setId(skillCursor.getInt(skillCursor.getColumnIndex("id")));
            skill.setSkillName(skillCursor.getString(skillCursor.getColumnIndex("skillName")));
            skill.setTaoluId(skillCursor.getInt(skillCursor.getColumnIndex("taoluId")));
            skill.setNeigongId(skillCursor.getInt(skillCursor.getColumnIndex("neigongId")));
            skill.setNeiGong(skillCursor.getString(skillCursor.getColumnIndex("neiGong")));
            try {
                byte[] buffer = skillCursor.getBlob(skillCursor.getColumnIndex("icon"));
                Bitmap icon = BitmapFactory.decodeByteArray(buffer,0,buffer.length);
                skill.setIcon(icon);
            } catch (Exception e) {
            }
            skill.setTaoluName(skillCursor.getString(skillCursor.getColumnIndex("SkillTaoluName")));
            // setBase is called only when isBase is 1; for any other value the Skill keeps its own
            // default.
            if (skillCursor.getInt(skillCursor.getColumnIndex("isBase")) == 1) {
                skill.setBase(true);
            }
            skills.add(skill);
        }
        skillCursor.close();
        close();
        return skills;
	}
	
	/**
	 * Does nothing when the handle is null or already closed, so repeated calls are harmless.
	 */
	public void close() {
		if (database != null && database.isOpen() == true) {
        	database.close();
        }
	}
	
	/**
	 * Always returns a Skill object. When no row matches the id, its fields stay at their
	 * defaults; when several rows match, later rows overwrite earlier values.
	 */
	public Skill getSkillById(int id) {
		ensureDatabaseOpen();
		Log.d("DBManager", "In getSkillDataById mSkillId = " + id);
        Skill skill = new Skill();

        String text = "SELECT Skill.*, Icon.icon, WuQi.wuQi, NeiGong.neiGong, ZiTai.ziTai FROM Skill" +
                " INNER JOIN Icon ON Skill.iconId = Icon.id" +
                " INNER JOIN WuQi ON Skill.wuqiId = WuQi.id" +
                " INNER JOIN NeiGong ON Skill.neigongId = NeiGong.id" +
                " INNER JOIN ZiTai ON Skill.ziTaiId = ZiTai.id" +
                " WHERE Skill.id = " + String.valueOf(id);

        Cursor dataCursor = database.rawQuery(text, null);

        while (dataCursor.moveToNext()) {
            skill.setId(dataCursor.getInt(dataCursor.getColumnIndex("id")));
            String skillName = dataCursor.getString(dataCursor.getColumnIndex("skillName"));
            skill.setSkillName(skillName);
            Log.d("DBManager", "In getSkillDataById skillName = " + skillName);
            try {
                byte[] buffer = dataCursor.getBlob(dataCursor.getColumnIndex("icon"));
                Bitmap icon = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                skill.setIcon(icon);
            } catch (Exception e) {
            }
            skill.setDistance(dataCursor.getString(dataCursor.getColumnIndex("distance")));
            skill.setExpand(dataCursor.getString(dataCursor.getColumnIndex("expand")));
            skill.setWuQi(dataCursor.getString(dataCursor.getColumnIndex("wuQi")));
            skill.setSingTime(dataCursor.getString(dataCursor.getColumnIndex("singTime")));
            skill.setNeiGong(dataCursor.getString(dataCursor.getColumnIndex("neiGong")));
            skill.setCdTime(dataCursor.getString(dataCursor.getColumnIndex("cdTime")));
            skill.setZiTai(dataCursor.getString(dataCursor.getColumnIndex("ziTai")));
            skill.setVerse(dataCursor.getString(dataCursor.getColumnIndex("verse")));
            skill.setContent(dataCursor.getString(dataCursor.getColumnIndex("content")));
            skill.setTip(dataCursor.getString(dataCursor.getColumnIndex("tip")));
            skill.setMiji(dataCursor.getString(dataCursor.getColumnIndex("miji")));
        }
        dataCursor.close();
        close();
        return skill;
	}
	
	/**
	 * Returns every ZhiYe row together with its icon. Because of the inner join with Icon, rows
	 * whose iconId has no Icon match are left out.
	 */
	public ArrayList getProfessions() {
		ensureDatabaseOpen();
		ArrayList professions = new ArrayList();
        Cursor jobCursor = database.rawQuery("SELECT ZhiYe.id,ZhiYe.zhiyeName,Icon.icon FROM ZhiYe INNER JOIN Icon ON ZhiYe.iconId = Icon.id",null);
        while (jobCursor.moveToNext()) {
            Profession profession = new Profession();
            profession.setId(jobCursor.getInt(jobCursor.getColumnIndex("id")));
            profession.setName(jobCursor.getString(jobCursor.getColumnIndex("zhiyeName")));
            try {
            	byte[] buffer = jobCursor.getBlob(jobCursor.getColumnIndex("icon"));
                Bitmap icon = BitmapFactory.decodeByteArray(buffer,0,buffer.length);
                profession.setIcon(icon);
            } catch (Exception e) {
            }
            professions.add(profession);
        }
        jobCursor.close();
        close();
        return professions;
	}

	/**
	 * Reads OutfitZhenYing in id order and reuses PinZhi as a plain id/name pair, taking the name
	 * from the zhenYing column.
	 */
	public ArrayList getOutfitZhenYing() {
		ensureDatabaseOpen();
		Cursor pinZhiCursor =database.rawQuery("SELECT * FROM OutfitZhenYing ORDER BY id",null);
		ArrayList pinZhis = new ArrayList();
		while (pinZhiCursor.moveToNext()) {
			PinZhi item = new PinZhi();
			item.setId(pinZhiCursor.getInt(pinZhiCursor.getColumnIndex("id")));
			item.setName(pinZhiCursor.getString(pinZhiCursor.getColumnIndex("zhenYing")));
			pinZhis.add(item);
		}
		pinZhiCursor.close();
		close();
		return pinZhis;
	}
	
	/**
	 * Returns the Qixue entries of one profession, each with its icon and NeiGong name; rows
	 * without a matching Icon or NeiGong are dropped by the inner joins.
	 */
	public ArrayList getQiXueSkills(int zhiYeId) {
		ensureDatabaseOpen();
        ArrayList qixueSkills = new ArrayList();
        String text = "SELECT Qixue.*, Icon.icon, NeiGong.neiGong FROM Qixue " +
                "INNER JOIN Icon ON Qixue.iconId = Icon.id " +
                "INNER JOIN NeiGong ON Qixue.neigongId = NeiGong.id " +
                "WHERE Qixue.zhiYeId = " + String.valueOf(zhiYeId);
        Cursor qixueCursor = database.rawQuery(text,null);
        while (qixueCursor.moveToNext()) {
            QiXueSkill skill = new QiXueSkill();
            skill.setId(qixueCursor.getInt(qixueCursor.getColumnIndex("id")));
            skill.setLayer(qixueCursor.getInt(qixueCursor.getColumnIndex("layer")));
            skill.setName(qixueCursor.getString(qixueCursor.getColumnIndex("QXName")));
            try {
            	byte[] buffer = qixueCursor.getBlob(qixueCursor.getColumnIndex("icon"));
                Bitmap icon =BitmapFactory.decodeByteArray(buffer, 0,buffer.length);
                skill.setIcon(icon);
            } catch (Exception e) {
            }
            skill.setContent(qixueCursor.getString(qixueCursor.getColumnIndex("content")));
            skill.setTip(qixueCursor.getString(qixueCursor.getColumnIndex("tip")));
            // state is stored as an integer; any nonzero value reads as true.
            skill.setState(qixueCursor.getInt(qixueCursor.getColumnIndex("state")) != 0);
            skill.setCdTime(qixueCursor.getString(qixueCursor.getColumnIndex("cdTime")));
            skill.setSingTime(qixueCursor.getString(qixueCursor.getColumnIndex("singTime")));
            skill.setExpend(qixueCursor.getString(qixueCursor.getColumnIndex("expend")));
            skill.setDistance(qixueCursor.getString(qixueCursor.getColumnIndex("distance")));
            skill.setMiji(qixueCursor.getString(qixueCursor.getColumnIndex("miji")));
            skill.setNeiGong(qixueCursor.getString(qixueCursor.getColumnIndex("neiGong")));
            skill.setNeigongId(qixueCursor.getInt(qixueCursor.getColumnIndex("neigongId")));
            qixueSkills.add(skill);
        }
        qixueCursor.close();
        close();
		return qixueSkills;
	}

	/**
	 * Lists ZhiYe rows as PinZhi id/name pairs, skipping the row whose id is 1. There is no Icon
	 * join here, so unlike getProfessions, rows without an icon are still listed.
	 */
	public ArrayList getProfessionsExceptDefault() {
		ensureDatabaseOpen();
		ArrayList professions = new ArrayList();
        Cursor jobCursor = database.rawQuery("SELECT ZhiYe.id,ZhiYe.zhiyeName FROM ZhiYe ",null);
        while (jobCursor.moveToNext()) {
        	PinZhi item = new PinZhi();
            int id = jobCursor.getInt(jobCursor.getColumnIndex("id"));
            if (id == 1) {
            	continue;
            }
            item.setId(id);
            item.setName(jobCursor.getString(jobCursor.getColumnIndex("zhiyeName")));
            professions.add(item);
        }
        jobCursor.close();
        close();
        return professions;
	}

	/**
	 * Returns the ZhenFa rows of one profession, joined with their icon and NeiGong name. Each
	 * result's zhiYeId is set from the argument rather than read from a column.
	 */
	public ArrayList getZhenFas(int zhiYeId) {
		ensureDatabaseOpen();
        ArrayList zhenfas = new ArrayList();
        String text = "SELECT ZhenFa.*, Icon.icon, NeiGong.neiGong" +
                " FROM ZhenFa INNER JOIN Icon ON ZhenFa.iconId = Icon.id" +
                " INNER JOIN NeiGong ON ZhenFa.neigongId = NeiGong.id" +
                " WHERE ZhenFa.zhiYeId = " + String.valueOf(zhiYeId);
        Cursor zhenfaCursor = database.rawQuery(text,null);
        while (zhenfaCursor.moveToNext()) {
            ZhenFa z = new ZhenFa();
            z.setZhiYeId(zhiYeId);
            z.setNeiGong(zhenfaCursor.getString(zhenfaCursor.getColumnIndex("neiGong")));
            z.setName(zhenfaCursor.getString(zhenfaCursor.getColumnIndex("ZhenFaName")));
            z.setContent(zhenfaCursor.getString(zhenfaCursor.getColumnIndex("content")));
            try {
            	byte[] buffer = zhenfaCursor.getBlob(zhenfaCursor.getColumnIndex("icon"));
                Bitmap icon =BitmapFactory.decodeByteArray(buffer,0,buffer.length);
            	z.setIcon(icon);
            } catch (Exception e) {
               
            }
            zhenfas.add(z);
        }
        zhenfaCursor.close();
        close();
		return zhenfas;
	}

	/**
	 * Returns the NeiGong rows of one profession that have isBase different from 1, each with its
	 * sx_title and sx_content text and its icon.
	 */
	public ArrayList getNeiGongs(int zhiYeId) {
		ensureDatabaseOpen();
		ArrayList neigongs = new ArrayList();
		String text = "SELECT NeiGong.*, Icon.icon" +
                " FROM NeiGong INNER JOIN Icon ON NeiGong.iconId = Icon.id" +
                " WHERE NeiGong.zhiYeId = " + String.valueOf(zhiYeId);
        Cursor neigongCursor = database.rawQuery(text,null);
        while (neigongCursor.moveToNext()) {
        	int isBase = neigongCursor.getInt(neigongCursor.getColumnIndex("isBase"));
        	if (isBase == 1) {
        		continue;
        	}
            NeiGongItem item = new NeiGongItem();
            item.setName(neigongCursor.getString(neigongCursor.getColumnIndex("neiGong")));
            item.setTitle(neigongCursor.getString(neigongCursor.getColumnIndex("sx_title")));
            item.setContent(neigongCursor.getString(neigongCursor.getColumnIndex("sx_content")));
            try {
                byte[] buffer = neigongCursor.getBlob(neigongCursor.getColumnIndex("icon"));
                Bitmap icon = BitmapFactory.decodeByteArray(buffer,0,buffer.length);
                item.setIcon(icon);
            } catch (Exception e) {
               
            }
            neigongs.add(item);
        }
        neigongCursor.close();
        close();
		return neigongs;
	}

	/**
	 * Lists the distinct qualities present for a flag. Flags 1 and 2 read OutfitPVE, 3 and 4 read
	 * OutfitPVP, and any other value falls back to OutfitPVE. For example, flag 3 joins OutfitPVP
	 * with OutfitPinZhi. Duplicate pinZhiId values are removed in first-seen order.
	 */
	public ArrayList getPinZhiForTable(int flag) {
		ensureDatabaseOpen();
		String table = "OutfitPVE";
		switch (flag) {
		case 1:
		case 2:
			table = "OutfitPVE";
			break;
		case 3:
		case 4:
			table = "OutfitPVP";
			break;
		}
		ArrayList pinZhis = new ArrayList();
		Cursor pinZhiCursor = database.rawQuery("SELECT " + table + ".pinZhiId, OutfitPinZhi.pinZhi FROM " + table + " INNER JOIN OutfitPinZhi ON " + table + ".pinZhiId = OutfitPinZhi.id  WHERE " + table + ".flag = " + String.valueOf(flag),
				null);
		while (pinZhiCursor.moveToNext()) {
			PinZhi pinZhi = new PinZhi();
			int pinZhiId = pinZhiCursor.getInt(pinZhiCursor.getColumnIndex("pinZhiId"));
			boolean exist = false;
			for (int i = 0; i < pinZhis.size(); ++i) {
				if (pinZhiId == ((PinZhi)pinZhis.get(i)).getId()) {
					exist = true;
					break;
				}
			}
			if (exist == false) {
				pinZhi.setId(pinZhiId);
				pinZhi.setName(pinZhiCursor.getString(pinZhiCursor.getColumnIndex("pinZhi")));
				pinZhis.add(pinZhi);
			}
		}
		pinZhiCursor.close();
		close();
		return pinZhis;
	}

	/**
	 * Unlike getPinZhiForTable, this reads OutfitPinZhi directly by its own flag column and
	 * returns every matching row in id order, without removing duplicates.
	 */
	public ArrayList getPinZhiByFlag(int flag) {
		ensureDatabaseOpen();
		Cursor pinZhiCursor =database.rawQuery("SELECT * FROM OutfitPinZhi WHERE OutfitPinZhi.flag = " + String.valueOf(flag) + " ORDER BY OutfitPinZhi.id",null);
    	ArrayList pinZhis = new ArrayList();
    	while (pinZhiCursor.moveToNext()) {
    		PinZhi item = new PinZhi();
    		item.setId(pinZhiCursor.getInt(pinZhiCursor.getColumnIndex("id")));
    		item.setName(pinZhiCursor.getString(pinZhiCursor.getColumnIndex("pinZhi")));
    		pinZhis.add(item);
    	}
    	pinZhiCursor.close();
    	close();
    	return pinZhis;
	}

	/**
	 * Always returns an OutfitDetail object. It is left blank when no row has this id, and filled
	 * from the last row read when several match.
	 */
	public OutfitDetail getOutfitDetail(int detailId) {
		ensureDatabaseOpen();
		OutfitDetail item = new OutfitDetail();
		Cursor detailCursor = database.rawQuery("SELECT * FROM OutfitDetail WHERE id = " + String.valueOf(detailId),null);
		while (detailCursor.moveToNext()) {
			item.setName(detailCursor.getString(detailCursor.getColumnIndex("name")));
			item.setBase(detailCursor.getString(detailCursor.getColumnIndex("base")));
			item.setAddition(detailCursor.getString(detailCursor.getColumnIndex("addition")));
			item.setSpecial(detailCursor.getString(detailCursor.getColumnIndex("special")));
			item.setHole(detailCursor.getString(detailCursor.getColumnIndex("hole")));
			item.setTaozList(detailCursor.getString(detailCursor.getColumnIndex("taozList")));
			item.setTaozSx(detailCursor.getString(detailCursor.getColumnIndex("taozSx")));
			item.setPinZhi(detailCursor.getString(detailCursor.getColumnIndex("pinZhi")));
			item.setScore(detailCursor.getString(detailCursor.getColumnIndex("score")));
			item.setTjAndHq(detailCursor.getString(detailCursor.getColumnIndex("tJAndhQ")));
		}
		detailCursor.close();
		close();
		return item;
	}
}
