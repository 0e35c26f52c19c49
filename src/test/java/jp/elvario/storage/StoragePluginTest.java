/*
 * Checks that StoragePlugin.GetUseableMemory reports free megabytes for a folder whose file system
 * stats are faked.
 */
package jp.elvario.storage;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StoragePluginTest
{
	@Test
	public void freeMegabytesOfAFolderAndZeroForAMissingPath()
	{
		String folder = new File(System.getProperty("java.io.tmpdir")).getAbsolutePath();
		// 2560 available blocks of 4096 bytes are 10 MB.
		ShadowStatFs.registerStats(folder, 5120, 2560, 2560);
		assertEquals(10, StoragePlugin.GetUseableMemory(folder), 0);
		// A path that does not exist yields exactly 0, since the allowed delta is 0.
		assertEquals(0, StoragePlugin.GetUseableMemory("/no/such/folder"), 0);
	}
}
