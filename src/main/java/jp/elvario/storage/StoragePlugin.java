/*
 * Reports the free space at a file-system path in megabytes, or 0 when StatFs rejects the path
 * with an IllegalArgumentException.
 */
package jp.elvario.storage;

import android.os.StatFs;
import android.util.Log;

public class StoragePlugin
{
	private static String TAG = "UnityUseableMemory";
	// 指定した場所の空き容量を算出してMB単位で返す
	public static float GetUseableMemory(String path)
	{
		float useableMemory = 0;
		try {
			//指定したパスのブロックサイズと空きブロック数を取得
			StatFs stat = new StatFs(path);
			// For example, 4096-byte blocks and 262144 available blocks give 1073741824 bytes,
			// which becomes 1024 MB. The long cast keeps the product from overflowing int, and the
			// integer division drops any partial megabyte.
			int blockSize = stat.getBlockSize();
			int availableBlocks = stat.getAvailableBlocks();
			Log.i(TAG, "blockSize : " + blockSize + ", availableBlocks : " + availableBlocks);

			//ＭＢ単位に変換
			useableMemory = (long)blockSize * availableBlocks/ (1024 * 1024);
		}
		catch (IllegalArgumentException e)
		{
			Log.e(TAG, "*** Can't get size : " + e);
			useableMemory = 0;
		}
		Log.e(TAG, "Memory Size : " + useableMemory);
		return useableMemory;
	}
}
