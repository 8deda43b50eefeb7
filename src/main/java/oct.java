/*
 * Runs a Processing sketch of a six-face puzzle whose faces are 2x2 grids of numbers held in Kx,
 * drawn as one large face 0 with faces 1 to 5 laid over it in a cross. A click picks the face
 * under the pointer as focus, and each wheel step calls doit, which turns that face's four cells
 * and two rings of neighbouring cells through up and down. Each frame, draw repaints the faces,
 * recomputes RU and RD from corner triples via thu_cap and thunar, and draws a timer button that
 * stops once faces 0 to 4 are solved.
 */
import processing.core.PApplet;
import processing.event.MouseEvent;

public class oct extends PApplet{
/**
 * Each rfN gives four faces and riN1 or riN2 the matching 1-based cell numbers, so rf1 with ri11
 * is the cycle face 4 cell 1, face 0 cell 3, face 5 cell 1, face 2 cell 1.
 */
int[] rf1={4,0,5,2};
int[] ri11={1,3,1,1};
int[] ri12={3,1,3,3};

int[] rf2={1,5,3,4};
int[] ri21={2,1,3,4};
int[] ri22={4,2,1,3};

int[] rf3={4,0,5,2};
int[] ri31={2,4,2,2};
int[] ri32={4,2,4,4};

int[] rf4={1,2,3,0};
int[] ri41={1,1,1,2};
int[] ri42={2,2,2,1};

int[] rf5={1,2,3,0};
int[] ri51={3,3,3,4};
int[] ri52={4,4,4,3};

int[] rf0={1,5,3,4};
int[] ri01={1,3,4,2};
int[] ri02={3,4,2,1};

/**
 * Cells are stored row by row, so the order 1,2,4,3 walks a 2x2 face around its rim.
 */
int[] ufc={1,2,4,3};

int width,height,less,space;
int[] xx=new int[4];
int[] yy=new int[4];
int box=0;
int focus=0;
int[][] Kx= new int[6][4];
boolean typo=false;
button compete=new button();
// Gioi han cu nhanh
int[][] FU=new int[4][6];
int[] RU=new int[4];
int[][] FD=new int[4][6];
int[] RD=new int[4];
                

public void setup() {
  //them cap cho cac nhanh U
  int ind1=0;
  copysi(1,4,2,2,3,1,FU[ind1++]);
  copysi(4,3,2,4,1,2,FU[ind1++]);
  copysi(1,5,2,4,1,3,FU[ind1++]);
  copysi(5,3,2,2,3,4,FU[ind1++]);
  //D
  ind1=0;
  copysi(1,4,0,1,1,1,FD[ind1++]);
  copysi(4,3,0,2,2,2,FD[ind1++]);
  copysi(1,5,0,3,3,3,FD[ind1++]);
  copysi(5,3,0,4,4,4,FD[ind1++]);
 //khoi tao
  box=0;
  for(int i=0;i<6;i++){
    for(int j=0;j<4;j++){
      // Every face starts holding only its own number, which is the solved state the timer checks.
      Kx[i][j]=i;
    }
  }
  int screenWidth=640,screenHeight=640;
  background(122,122,122);
  width=screenWidth;height=screenHeight;
  less=width>height ? height:width;
  space=less/3;
  // With 640 and space 213, xx becomes 0, 213, 426 and 639.
  for(int i=1;i<=4;i++){
    xx[i-1]=parseInt(width/2+(i-2.5f)*space);
    yy[i-1]=parseInt(height/2+(i-2.5f)*space);
  }
}

public void draw() {
  // Face 0 is drawn first and largest, so faces 1 to 5 paint over it; drawbox numbers faces by
  // call order through box.
  drawbox(xx[0],yy[0],space*3);
  drawbox(xx[0],yy[1],space);
  drawbox(xx[1],yy[1],space);
  drawbox(xx[2],yy[1],space);
  drawbox(xx[1],yy[0],space);
  drawbox(xx[1],yy[2],space);
  thu_cap(FU,RU);
  thu_cap(FD,RD);
  setcolor(4);
  textSize(20);
  text(" contact: puzzle.player@mail.example",5,yy[3]+40);
  compete.draw();
}
public void drawbox(int x,int y,int r) {
  // After a frame's six calls box is 6, so this wraps it back to face 0 for the next frame.
  if(box>5) box=0;
  setcolor(box);
  rect(x,y,r,r);
  int sp2=r-50;
  typo=true;int mar=40;
  for(int i=0;i<2;i++){
    for(int j=0;j<2;j++){
      // With r=213, sp2 is 163, so digits sit at x offsets 40 and 138 and at baseline offsets 90
      // and 163.
      mautext(x+mar+j*(sp2-mar-25),y+i*(sp2)+90*(1-i),Kx[box][i*2+j]); 
    }
  }
  typo=false;
    box++;
}
public int nonneg(int x){
  if(x<0){
    return 0;
  }
  else return x;
}
public void all4(int x,int y,int z){
  // Box fills are darkened by 100 per channel and clamped at zero, so setcolor(3) fills with
  // (0,155,155), while text keeps the full colour.
  if(typo==false) fill(nonneg(x-100),nonneg(y-100),nonneg(z-100));
  else fill(x,y,z);
  stroke(x,y,z);
}
public void mautext(int x,int y,int i){
    
    setcolor(i);
    textSize(100);
    text(i,x,y);
}
public void setcolor(int x){
  if(x==0){all4(0,0,255);}
  if(x==1){all4(0,255,0);}
  if(x==2){all4(255,0,0);}
  if(x==3){all4(0,255,255);}
  if(x==4){all4(255,0,255);}
  if(x==5){all4(255,255,0);}
} 
public boolean isin(int x,int y,int l,int t,int r){
  if(x>l && x<l+r && y>t && y<t+r) return true;
  else return false;
}
public boolean isinC(int x,int y,int l,int t,int rx,int ry){
  if(x>l && x<l+rx && y>t && y<t+ry) return true;
  else return false;
}
public void mouseWheel(MouseEvent event) {
  float e = event.getCount();
  boolean f= false;
  if(e>0) f= true;
  doit(f);println(e) ;
}
public void doit(boolean up){
  // Four copies of focus paired with ufc make a cycle over the focused face's own rim.
  int[] fc={focus,focus,focus,focus};
  if(up){
    
  switch(focus){
    case 0:{down(fc,ufc);up(rf0,ri01);up(rf0,ri02);break;}
    case 1:{down(fc,ufc);up(rf1,ri11);up(rf1,ri12);break;}
    case 2:{down(fc,ufc);up(rf2,ri21);up(rf2,ri22);break;}
    case 3:{up(fc,ufc);up(rf3,ri31);up(rf3,ri32);break;}
    case 4:{up(fc,ufc);down(rf4,ri41);down(rf4,ri42);break;}
    case 5:{down(fc,ufc);down(rf5,ri51);down(rf5,ri52);break;}
  }   
  }
  
  else{
  switch(focus){
    case 0:{up(fc,ufc);down(rf0,ri01);down(rf0,ri02);break;}
    case 1:{up(fc,ufc);down(rf1,ri11);down(rf1,ri12);break;}
    case 2:{up(fc,ufc);down(rf2,ri21);down(rf2,ri22);break;}
    case 3:{down(fc,ufc);down(rf3,ri31);down(rf3,ri32);break;}
    case 4:{down(fc,ufc);up(rf4,ri41);up(rf4,ri42);break;}
    case 5:{up(fc,ufc);up(rf5,ri51);up(rf5,ri52);break;}
  }
  }
  
}
public void mousePressed(){
  int x=mouseX,y=mouseY;
  // Face 0 is tested last because its square contains the other five.
  if(isin(x,y,xx[0],yy[1],space)){focus=1;}
  else if(isin(x,y,xx[1],yy[1],space)){focus=2;}
  else if(isin(x,y,xx[2],yy[1],space)){focus=3;}
  else if(isin(x,y,xx[1],yy[0],space)){focus=4;}
  else if(isin(x,y,xx[1],yy[2],space)){focus=5;}
  else if(isin(x,y,xx[0],yy[0],space*3)){focus=0;}
  else if(isinC(x,y,compete.x,compete.y,compete.dx,compete.dy)){
    // A click while running returns to START; a click on a stopped timer replaces the button with
    // a fresh one.
    if(compete.init==true) compete.init=false;
    else{
      if(compete.stop==false){
        compete.initS();
      }
      else compete=new button();
     
    }
    
  }
  print(focus);
}
class button{
  int x=400,y=650,dx=180,dy=40;
  int minC,secC,millisC;
  boolean init=false,stop=false;
  public void initS(){
      minC=minute();secC=second();millisC=millis();
      init=true;
    }
  public void draw(){
   textSize(30);setcolor(3);
   if(init==false){
     rect(x,y,dx,dy);
     setcolor(2);
     text("START",450,680);
   }
   else{
     if(stop==false){
     setcolor(1);
     rect(x,y,dx,dy);
     int dm,ds,dms;
     // Elapsed time comes only from millis, so 75250 ms gives 1 minute, 15 seconds and 250 ms.
     dms=millis()-millisC;dm=dms/60000;ds=dms/1000%60;dms=dms%1000;
     if(ds<0){
       ds=ds+60;
       dm--;
     }
     
     String min=str(dm),sec=str(ds),msec=str(dms);
     
     // Pads milliseconds to three digits, so 7 shows as 007.
     if(dms<10) msec=str('0')+str('0')+str(dms);
     else if(dms<100) msec=str('0')+str(dms);
     if(dm<10) min=str('0')+min;
     if(ds<10) sec=str('0')+sec;
     String rs=min+str(':')+sec+str(':')+msec;
     setcolor(2);text(rs,430,680);
     
     // stop the timer once faces 0..4 each hold only their own number
     int i;
     for(i=0;i<5;i++){
       int j;
       for(j=0;j<4&&Kx[i][j]==i;j++){}
       if(j<4) break;
     }
     if(i==5){
       stop=true;
     }
     
  
     }

   }
  }

}
@Override
  public void settings(){
  size(640,700);
}
public void copysi(int a,int b,int c,int d,int e,int f,int[] ch){
  ch[0]=a;ch[1]=b;ch[2]=c;ch[3]=d;
  ch[4]=e;ch[5]=f;
}
public void thu_cap(int[][] FUU,int[] RUU){
  for(int i=0;i<4;i++){
    int x=0;
    // Java evaluates left to right, so x++ pairs face index 0 with cell index 3, then 1 with 4,
    // then 2 with 5.
    RUU[i]=thunar(Kx[FUU[i][x]][FUU[i][x++ +3]-1],Kx[FUU[i][x]][FUU[i][x++ +3]-1],Kx[FUU[i][x]][FUU[i][x++ +3]-1]);
  }
  
}
public int thunar(int FF,int FS,int TF){
  int rs=0;int x=0;
  x=FF;
    switch(x){
      case 0:{rs=rs+4;break;}
      case 3:{rs=rs+1;break;}
      case 5:{rs=rs+2;break;}
    }
    x=FS;
    switch(x){
      case 0:{rs=rs+4;break;}
      case 3:{rs=rs+1;break;}
      case 5:{rs=rs+2;break;}
    }
    x=TF;
    switch(x){
      case 0:{rs=rs+4;break;}
      case 3:{rs=rs+1;break;}
      case 5:{rs=rs+2;break;}
    }
    rs++;
    // Cells holding 0, 3 and 5 sum to 7, plus one gives 8, which this swaps to 7.
    switch(rs){
      case 7:{rs=8;break;}
      case 8:{rs=7;break;}
      case 3:{rs=4;break;}
      case 4:{rs=3;break;}
    }
    return rs;
}
public void up(int[] FD1,int[] LR1){
    // Each position takes the value of the next one and the last takes the saved first value,
    // shifting the cycle back one step.
    int x=Kx[FD1[0]][LR1[0]-1];
    for(int i=0;i<3;i++){
      Kx[FD1[i]][LR1[i]-1]=Kx[FD1[i+1]][LR1[i+1]-1];
    }
    Kx[FD1[3]][LR1[3]-1]=x;
}
public void down(int[] FD2,int[] LR2){
    // Reversing both arrays runs the same cycle in the opposite direction.
    FD2=reverse(FD2);LR2=reverse(LR2);
    up(FD2,LR2);
}
public static void main(String[] args){
  String[] appletArgs = {"oct"};

  if (args != null) {

    // Extra command-line arguments follow the sketch class name.
    PApplet.main(concat(appletArgs, args));
    
  } else {

    PApplet.main(appletArgs);
  }
}  
}
